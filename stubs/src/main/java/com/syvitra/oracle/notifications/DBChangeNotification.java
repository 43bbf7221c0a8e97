/*
 * Stand-in for the platform's Oracle Database Change Notification client. Oracle pushes the committed row changes of
 * a registered table to its listener; here a daemon thread reads every registered table twice a second and hands
 * each row inserted, updated or deleted since the last read (rows told apart by primary key) to the table's
 * listener. The port is Oracle's call-back port and has no use here.
 */
package com.syvitra.oracle.notifications;

import com.syvitra.nextgen.logging.MessageController;
import com.syvitra.oracle.notifications.listener.DBChangeNotificationListener;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import oracle.jdbc.dcn.RowChangeDescription.RowOperation;

import org.springframework.stereotype.Component;

@Component
public class DBChangeNotification {

	private static final String FQCN = DBChangeNotification.class.getName();
	private static final long POLL_INTERVAL_MS = 500;

	private final Map<String, Registration> registrations = new ConcurrentHashMap<>();
	private Thread poller;

	public void registerForNotifications(Connection connection, String tableName, String port,
			DBChangeNotificationListener listener) throws SQLException {
		registrations.put(tableName, new Registration(connection, tableName, listener));
		startPolling();
	}

	public void checkAndUnregisterNotifications(Connection connection, String tableName, String port) {
		registrations.remove(tableName);
	}

	private synchronized void startPolling() {
		if (poller != null) {
			return;
		}
		poller = new Thread(() -> {
			while (true) {
				try {
					Thread.sleep(POLL_INTERVAL_MS);
				} catch (InterruptedException e) {
					return;
				}
				for (Registration registration : new ArrayList<>(registrations.values())) {
					registration.deliverChanges();
				}
			}
		}, "db-change-notification");
		poller.setDaemon(true);
		poller.start();
	}

	private static class Registration {
		private final Connection connection;
		private final String tableName;
		private final DBChangeNotificationListener listener;
		private final List<String> keyColumns = new ArrayList<>();
		private Map<List<Object>, HashMap<String, Object>> rows;

		Registration(Connection connection, String tableName, DBChangeNotificationListener listener)
				throws SQLException {
			this.connection = connection;
			this.tableName = tableName;
			this.listener = listener;
			String[] schemaAndTable = tableName.split("\\.");
			try (ResultSet keys = connection.getMetaData().getPrimaryKeys(null, schemaAndTable[0], schemaAndTable[1])) {
				while (keys.next()) {
					keyColumns.add(keys.getString("COLUMN_NAME"));
				}
			}
			rows = readRows();
		}

		/** The table's committed rows by primary key, each as column name (upper case) to value. */
		private Map<List<Object>, HashMap<String, Object>> readRows() throws SQLException {
			Map<List<Object>, HashMap<String, Object>> result = new LinkedHashMap<>();
			try (Statement statement = connection.createStatement();
					ResultSet resultSet = statement.executeQuery("SELECT * FROM " + tableName)) {
				ResultSetMetaData metaData = resultSet.getMetaData();
				while (resultSet.next()) {
					HashMap<String, Object> row = new HashMap<>();
					for (int i = 1; i <= metaData.getColumnCount(); i++) {
						row.put(metaData.getColumnName(i), resultSet.getObject(i));
					}
					List<Object> key = new ArrayList<>();
					for (String column : keyColumns) {
						key.add(row.get(column));
					}
					result.put(key, row);
				}
			}
			return result;
		}

		/**
		 * Oracle's Database Change Notification reports the row changes of each committed
		 * transaction on a registered table, but this stub compares whole-table reads taken half a
		 * second apart. Several commits to one row between two reads therefore reach the listener
		 * as a single UPDATE carrying only the latest values, and a row that is inserted and then
		 * deleted between two reads produces no call at all.
		 */
		private void deliverChanges() {
			Map<List<Object>, HashMap<String, Object>> current;
			try {
				current = readRows();
			} catch (SQLException e) {
				MessageController.log(FQCN, 101L, "cannot read " + tableName + ": " + e.getMessage(), 22);
				return;
			}
			Map<List<Object>, HashMap<String, Object>> previous = rows;
			rows = current;
			for (Map.Entry<List<Object>, HashMap<String, Object>> entry : current.entrySet()) {
				HashMap<String, Object> before = previous.remove(entry.getKey());
				if (before == null) {
					listener.onRowChange(RowOperation.INSERT, tableName, entry.getValue());
				} else if (!before.equals(entry.getValue())) {
					listener.onRowChange(RowOperation.UPDATE, tableName, entry.getValue());
				}
			}
			for (HashMap<String, Object> deleted : previous.values()) {
				listener.onRowChange(RowOperation.DELETE, tableName, deleted);
			}
		}
	}
}
