/*
 * Stand-in for the platform's DAO framework enums: the comparison operators of a Criteria condition.
 */
package com.syvitra.framework.runtime.shared.dao;

public class Enums {

	public enum Op {
		gt, like
	}
}
