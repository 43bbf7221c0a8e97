/*
 * Receives database change events from the notification listener and hands them to
 * DBMessageCatalogCacheHelper. A row change is applied to the catalog cache only when it comes
 * from PAL.DB_MESSAGE_CATALOG, while a full-reload request rebuilds the whole catalog cache. Both
 * paths log the table and operation first.
 */
package com.syvitra.cache.dbmcache;

import com.syvitra.nextgen.logging.LoggingInit;
import com.syvitra.nextgen.logging.MessageController;
import com.syvitra.oracle.notifications.listener.DBChangeNotificationAction;

import java.util.HashMap;

import oracle.jdbc.dcn.RowChangeDescription;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component("dbmcNotificationAction")
public class DBMCNotificationAction implements DBChangeNotificationAction{
	private static final String FQCN = DBMCNotificationAction.class.getName();
	/**
	 * A required injection: the Spring context fails to start if no bean qualified LoggingInit can
	 * be wired here.
	 */
	@Autowired(required = true)
	@Qualifier("LoggingInit")
	LoggingInit loggingInit;

	public void performDataChangeAction(RowChangeDescription.RowOperation ro, String tableName, HashMap<String, Object> rowDetails) {
		MessageController.log(FQCN, 100L, "DBMCNotificationAction...performDataChangeAction ....tableName... " + tableName + "::ro::" + ro, 18);
		MessageController.log(FQCN, 101L, "DBMCNotificationAction...performDataChangeAction ....rowDetails... " + rowDetails,18);
		// The table name must match exactly, schema prefix and case included; a change on any
		// other table is only logged, and a null tableName throws NullPointerException here.
		if (tableName.equals("PAL.DB_MESSAGE_CATALOG")) {
			DBMessageCatalogCacheHelper.modifyDBMCCache(rowDetails, ro);
		}
	}

	/**
	 * Every call reloads the whole catalog cache, whatever table, operation or row details it is
	 * given.
	 */
	public void performFullReload(RowChangeDescription.RowOperation ro, String tableName, HashMap<String, Object> rowDetails) {
		MessageController.log(FQCN, 113L, "DBMCNotificationAction...performFullReload ....tableName... " + tableName + "::ro::" + ro, 18);
		DBMessageCatalogCacheHelper.reloadDBMCCache();
	}
}
