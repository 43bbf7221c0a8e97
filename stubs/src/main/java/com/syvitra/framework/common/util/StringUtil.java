/*
 * Stand-in for the platform's string utilities.
 */
package com.syvitra.framework.common.util;

public class StringUtil {

	public static boolean isNullOrEmpty(String value) {
		return value == null || value.isEmpty();
	}
}
