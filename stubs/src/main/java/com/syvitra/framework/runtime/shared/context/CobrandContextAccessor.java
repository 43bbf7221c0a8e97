/*
 * Stand-in for the platform's cobrand context: which OLTP database serves which cobrands. The OLTPs come from the
 * setting com.syvitra.cobrand.context, "NAME:cobrandId,cobrandId;NAME:..." (all OLTPs are served here by the
 * one domDataSource database).
 */
package com.syvitra.framework.runtime.shared.context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CobrandContextAccessor {

	/** The cobrand whose OLTP the current DAO calls go to; null for the default OLTP. */
	public static Long cobrandId;

	private static boolean multipleMetaDataLoadingRequired;

	public static void setMultipleMetaDataLoadingRequired(boolean required) {
		multipleMetaDataLoadingRequired = required;
	}

	/** OLTP name to its cobrand ids: all OLTPs when metadata loads from each of them, else the first one only. */
	public static Map<String, List<Long>> getConext() {
		Map<String, List<Long>> context = new LinkedHashMap<>();
		for (String oltp : System.getProperty("com.syvitra.cobrand.context", "OLTP1:10000004").split(";")) {
			String[] nameAndIds = oltp.split(":");
			List<Long> cobrandIds = new ArrayList<>();
			for (String id : nameAndIds[1].split(",")) {
				cobrandIds.add(Long.valueOf(id.trim()));
			}
			context.put(nameAndIds[0].trim(), cobrandIds);
			if (!multipleMetaDataLoadingRequired) {
				break;
			}
		}
		return context;
	}
}
