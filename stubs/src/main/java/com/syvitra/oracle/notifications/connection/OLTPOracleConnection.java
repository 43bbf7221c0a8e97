/*
 * Stand-in for the platform's connection to the Oracle OLTP database, used by the change-notification client:
 * one connection, opened from the domDataSource database when first asked for.
 */
package com.syvitra.oracle.notifications.connection;

import java.sql.Connection;
import java.sql.SQLException;

import javax.sql.DataSource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class OLTPOracleConnection {

	@Autowired
	private DataSource domDataSource;

	private Connection connection;

	public synchronized Connection getOracleConnection() throws SQLException {
		if (connection == null || connection.isClosed()) {
			connection = domDataSource.getConnection();
		}
		return connection;
	}
}
