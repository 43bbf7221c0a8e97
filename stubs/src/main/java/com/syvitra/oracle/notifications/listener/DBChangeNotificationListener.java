/*
 * Stand-in for the platform's change-notification listener. A changed row of a registered table goes to the action
 * under that table's name; a changed PAL.CACHED_TABLE_INFO row goes to the action under the TABLE_NAME it holds,
 * when its LAST_UPDATED date is past the one remembered for that table.
 */
package com.syvitra.oracle.notifications.listener;

import com.syvitra.nextgen.logging.MessageController;
import com.syvitra.oracle.notifications.connection.OLTPOracleConnection;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import oracle.jdbc.dcn.RowChangeDescription;

public class DBChangeNotificationListener {

	private static final String FQCN = DBChangeNotificationListener.class.getName();
	private static final String CACHED_TABLE_INFO = "PAL.CACHED_TABLE_INFO";

	private final DBChangeNotificationAction action;
	private final OLTPOracleConnection oltpOracleConnection;
	private final Map<String, Date> maxUpdateDates = new ConcurrentHashMap<>();

	public DBChangeNotificationListener(DBChangeNotificationAction action, OLTPOracleConnection oltpOracleConnection) {
		this.action = action;
		this.oltpOracleConnection = oltpOracleConnection;
	}

	/** A committed change of a row of the registered table. */
	public void onRowChange(RowChangeDescription.RowOperation ro, String tableName, HashMap<String, Object> row) {
		if (!CACHED_TABLE_INFO.equals(tableName)) {
			action.performDataChangeAction(ro, tableName, row);
			return;
		}
		String cachedTable = (String) row.get("TABLE_NAME");
		Date lastUpdated = (Date) row.get("LAST_UPDATED");
		Date remembered = maxUpdateDates.get(cachedTable);
		if (lastUpdated != null && (remembered == null || lastUpdated.after(remembered))) {
			maxUpdateDates.put(cachedTable, lastUpdated);
			action.performDataChangeAction(ro, cachedTable, row);
		}
	}

	/** Remembers the LAST_UPDATED date of each table in PAL.CACHED_TABLE_INFO. */
	public void populateMaxUpdateDateForContentCache() {
		try (Statement statement = oltpOracleConnection.getOracleConnection().createStatement();
				ResultSet rs = statement.executeQuery("SELECT TABLE_NAME, LAST_UPDATED FROM " + CACHED_TABLE_INFO)) {
			while (rs.next()) {
				if (rs.getTimestamp(2) != null) {
					maxUpdateDates.put(rs.getString(1), rs.getTimestamp(2));
				}
			}
		} catch (SQLException e) {
			MessageController.log(FQCN, 101L, "cannot read " + CACHED_TABLE_INFO + ": " + e.getMessage(), 22);
		}
	}

	/** The latest ROW_LAST_UPDATED of PAL.DB_MESSAGE_CATALOG, or null. */
	public Date getMaxUpdateDateForDBMCCache() {
		try (Statement statement = oltpOracleConnection.getOracleConnection().createStatement();
				ResultSet rs = statement.executeQuery("SELECT MAX(ROW_LAST_UPDATED) FROM PAL.DB_MESSAGE_CATALOG")) {
			return rs.next() ? rs.getTimestamp(1) : null;
		} catch (SQLException e) {
			MessageController.log(FQCN, 102L, "cannot read PAL.DB_MESSAGE_CATALOG: " + e.getMessage(), 22);
			return null;
		}
	}
}
