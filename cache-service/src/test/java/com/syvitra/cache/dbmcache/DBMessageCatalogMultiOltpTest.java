/*
 * Checks the DB message catalog load across several OLTPs that the service runs at start. Before
 * the start, a lookup must give null. Once the service is started with two OLTP cobrand contexts,
 * each display-name key resolves and lists one row per OLTP. Deleted rows, other locales and keys
 * that are not display names give null.
 */
package com.syvitra.cache.dbmcache;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.syvitra.cache.TestService;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/** The multi-OLTP DB message catalog load that the service runs at start (loadData.multiple.oltp=true). */
class DBMessageCatalogMultiOltpTest {

	private static final String SITE_KEY = "com.syvitra.cobrands.10000004.db.new_display_name.site.100";
	private static final String SUM_INFO_KEY = "com.syvitra.cobrands.10000004.db.display_name.sum_info.200";

	@Test
	void loadsTheDisplayNamesOfEachOltp() throws Exception {
		// Checked before TestService.start, so the helper must answer null, not throw, while it
		// has no cache.
		assertNull(DBMessageCatalogCacheHelper.getValueForLocaleAndKey(SITE_KEY, "1"), "cache off");

		// The setting holds pairs of OLTP name and cobrand id, with a colon inside each pair and a
		// semicolon between pairs.
		TestService.start("com.syvitra.cobrand.context=OLTP1:10000004;OLTP2:10000005");

		assertEquals("Bank A Online", DBMessageCatalogCacheHelper.getValueForLocaleAndKey(SITE_KEY, "1"));
		// A null locale is accepted and still finds the sum-info display name.
		assertEquals("Bank A Card", DBMessageCatalogCacheHelper.getValueForLocaleAndKey(SUM_INFO_KEY, null));
		// Locale "2" has no row for this key, and the lookup gives null instead of falling back to
		// locale "1".
		assertNull(DBMessageCatalogCacheHelper.getValueForLocaleAndKey(SITE_KEY, "2"));
		assertNull(DBMessageCatalogCacheHelper.getValueForLocaleAndKey(
				"com.syvitra.cobrands.10000004.db.new_display_name.site.101", "1"), "deleted");
		assertNull(DBMessageCatalogCacheHelper.getValueForLocaleAndKey("com.syvitra.greeting", "1"), "not a display name");
		Map<?, ?> rowsByKey = (Map<?, ?>) DBMessageCatalogCacheHelper
				.getObjectFromStaticCache("COB_DB_MESSAGE_CATALOG_LOCALE_IDS");
		// Both list sizes are compared in one assertion, so a failure reports both keys at once.
		assertEquals(List.of(2, 2), List.of(((List<?>) rowsByKey.get(SITE_KEY)).size(),
				((List<?>) rowsByKey.get(SUM_INFO_KEY)).size()), "one row of each OLTP");
	}
}
