/*
 * Exercises the per-locale catalog cache with multi-OLTP loading switched off. It checks the
 * key-to-id maps of each locale and the rows cached by id. Committed edits must then arrive
 * through change notifications, and a table whose registration is removed must get none. Finally
 * the JMX reload must still bring in such a missed change. The tests are ordered and share one
 * cache, so each test starts from the state the earlier ones left.
 */
package com.syvitra.cache.dbmcache;

import static com.syvitra.cache.TestService.await;
import static com.syvitra.cache.TestService.execute;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.syvitra.cache.SimpleCache;
import com.syvitra.cache.TestService;
import com.syvitra.dom.entity.DbMessageCatalog;
import com.syvitra.oracle.notifications.DBChangeNotification;
import com.syvitra.oracle.notifications.connection.OLTPOracleConnection;

import java.lang.management.ManagementFactory;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.management.ObjectName;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer.OrderAnnotation;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.springframework.context.ApplicationContext;

/** The per-locale DB message catalog cache, started by init(...) with 11 arguments over the service's beans. */
@TestMethodOrder(OrderAnnotation.class)
class DBMessageCatalogPerLocaleTest {

	/**
	 * Kept so that later tests can reach the notification and connection beans.
	 */
	private static ApplicationContext context;

	@BeforeAll
	static void startService() throws Exception {
		context = TestService.start("com.syvitra.cache.dbmccache.loadData.multiple.oltp=false");
		// Called after start, so the loads checked below come from this init over a fresh
		// SimpleCache; the service's own notification, connection and action beans are passed in
		// so that committed changes can reach this cache.
		DBMessageCatalogCacheHelper.init(new SimpleCache(-1, new ConcurrentHashMap<>()), -1, 2,
				context.getBean(DBChangeNotification.class), context.getBean(OLTPOracleConnection.class),
				context.getBean(DBMCNotificationAction.class), "47633", "dcn", false, false, "./");
	}

	@Test
	@Order(1)
	void loadsOneKeyMapPerLocale() {
		// Each locale map goes from message key to row id as a string, and locale "1" holds both
		// the greeting and the site display name.
		assertEquals(Map.of("com.syvitra.greeting", "5", "com.syvitra.cobrands.10000004.db.new_display_name.site.100", "1"),
				keysOfLocale("1"));
		assertEquals(Map.of("com.syvitra.greeting", "6"), keysOfLocale("2"));
		// Locale "-1" is the map that a null locale uses: the footer, row 7, is found below with a
		// null locale.
		assertEquals(Map.of("com.syvitra.db.exclusion_words.tag.1", "4", "com.syvitra.footer", "7"), keysOfLocale("-1"));
		assertEquals("Bonjour", value("6"));
		// Row 3 is deleted in the seed data, so nothing is cached under its id.
		assertNull(value("3"), "deleted");
		assertEquals("Bonjour", DBMessageCatalogCacheHelper.getValueForLocaleAndKey("com.syvitra.greeting", "2"));
		assertEquals("Footer", DBMessageCatalogCacheHelper.getValueForLocaleAndKey("com.syvitra.footer", null));
	}

	@Test
	@Order(2)
	void committedChangesAndDeletesReachTheCache() throws Exception {
		// A key rename in locale "1", a soft delete in locale "2" and a value change in locale
		// "-1", each committed as it runs.
		execute("UPDATE PAL.DB_MESSAGE_CATALOG SET MC_KEY = 'com.syvitra.hello', VALUE = 'Hi' WHERE DB_MESSAGE_CATALOG_ID = 5",
				"UPDATE PAL.DB_MESSAGE_CATALOG SET IS_DELETED = 1 WHERE DB_MESSAGE_CATALOG_ID = 6",
				"UPDATE PAL.DB_MESSAGE_CATALOG SET VALUE = 'banks' WHERE DB_MESSAGE_CATALOG_ID = 4");

		await("changed row", () -> "Hi".equals(value("5")));
		// After the rename, the old key must be gone from locale "1", so a change has to remove
		// the stale key and not only add the new one.
		assertEquals(Map.of("com.syvitra.hello", "5", "com.syvitra.cobrands.10000004.db.new_display_name.site.100", "1"),
				keysOfLocale("1"));
		await("deleted row", () -> value("6") == null);
		// Map.of() equals only an empty map, so locale "2" must still have a map, now empty, and
		// not null.
		assertEquals(Map.of(), keysOfLocale("2"));
		await("changed row of the default locale", () -> "banks".equals(value("4")));
	}

	@Test
	@Order(3)
	void unregisteredTableGetsNoChanges() throws Exception {
		// Removes the table's notification registration on the service's Oracle connection, so the
		// update below should not reach the cache.
		context.getBean(DBChangeNotification.class).checkAndUnregisterNotifications(
				context.getBean(OLTPOracleConnection.class).getOracleConnection(), "PAL.DB_MESSAGE_CATALOG", "47633");
		execute("UPDATE PAL.DB_MESSAGE_CATALOG SET VALUE = 'Bank A Web', ROW_LAST_UPDATED = DATE '2026-02-01' "
				+ "WHERE DB_MESSAGE_CATALOG_ID = 1");
		// A fixed wait, because nothing is expected to arrive; row 1 must still hold its old value
		// afterwards.
		Thread.sleep(1500);

		assertEquals("Bank A Online", value("1"));
	}

	@Test
	@Order(4)
	void jmxReloadLoadsRowsChangedSinceTheLoad() throws Exception {
		// Soft-deletes row 7 and moves its row date on, so that the reload counts it as changed.
		execute("UPDATE PAL.DB_MESSAGE_CATALOG SET IS_DELETED = 1, ROW_LAST_UPDATED = DATE '2026-02-01' "
				+ "WHERE DB_MESSAGE_CATALOG_ID = 7");

		assertEquals("done", ManagementFactory.getPlatformMBeanServer()
				.invoke(new ObjectName("com.syvitra.cache:name=CacheReload"), "reloadDBMCCache", null, null));

		// The reload brings in row 1's change that the notification missed, and the delete of row
		// 7 removes both the row and its footer key from locale "-1".
		assertEquals("Bank A Web", value("1"));
		assertNull(value("7"));
		assertEquals(Map.of("com.syvitra.db.exclusion_words.tag.1", "4"), keysOfLocale("-1"));
	}

	/**
	 * Gives the value of the row cached under "PAL.DB_MESSAGE_CATALOG_" plus its id, or null when
	 * no row is cached there.
	 */
	private static String value(String id) {
		DbMessageCatalog row = (DbMessageCatalog) DBMessageCatalogCacheHelper
				.getObjectFromStaticCache("PAL.DB_MESSAGE_CATALOG_" + id);
		return row == null ? null : row.getValue();
	}

	/**
	 * Gives the key-to-id map cached for one locale, or null when none is cached.
	 */
	private static Map<?, ?> keysOfLocale(String localeId) {
		return (Map<?, ?>) DBMessageCatalogCacheHelper.getObjectFromStaticCache("DB_MESSAGE_CATALOG_LOCALE_IDS_" + localeId);
	}
}
