/*
 * Stand-in for the platform's change-notification action interface: what a cache does with a changed row.
 */
package com.syvitra.oracle.notifications.listener;

import java.util.HashMap;

import oracle.jdbc.dcn.RowChangeDescription;

public interface DBChangeNotificationAction {

	void performDataChangeAction(RowChangeDescription.RowOperation ro, String tableName,
			HashMap<String, Object> rowDetails);

	void performFullReload(RowChangeDescription.RowOperation ro, String tableName, HashMap<String, Object> rowDetails);
}
