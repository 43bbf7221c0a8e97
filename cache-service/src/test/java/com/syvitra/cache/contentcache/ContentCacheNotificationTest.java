/*
 * Runs with the dcn reload type and checks that committed changes reach the content cache. Tables
 * watched directly are picked up as soon as they change. A LOCALE or RESPONSE_CODE change shows
 * only once the table's CACHED_TABLE_INFO row gets a new LAST_UPDATED. All tests share one started
 * service, so rows added by one test stay for the next.
 */
package com.syvitra.cache.contentcache;

import static com.syvitra.cache.TestService.await;
import static com.syvitra.cache.TestService.execute;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.syvitra.cache.TestService;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The service as shipped (reload type dcn): committed changes reach the content cache with no other call. */
class ContentCacheNotificationTest {

	@BeforeAll
	static void startService() throws Exception {
		TestService.start();
	}

	@Test
	void changesOfTheWatchedTablesReload() throws Exception {
		// Each statement is committed as it runs, since the connection keeps JDBC's default
		// auto-commit, before await starts polling.
		execute("INSERT INTO PAL.LANGUAGE VALUES (5)", "INSERT INTO PAL.SITE_ATTRIBUTES VALUES (2, 100)");

		await("new language", () -> ContentCacheAccessor.getLanguageForLanguageId(5) != null);
		await("new site attributes", () -> ContentCacheAccessor.getSiteAttributesBySiteId().get("100").size() == 2);
	}

	@Test
	void aCachedTableReloadsOnceItsCachedTableInfoDateMovesOn() throws Exception {
		// The new locale row is added, but CACHED_TABLE_INFO for LOCALE is given a date before
		// that row.
		execute("INSERT INTO PAL.LOCALE VALUES (4, 'it_IT', DATE '2026-03-01', DATE '2026-03-01')",
				"UPDATE PAL.CACHED_TABLE_INFO SET LAST_UPDATED = DATE '2025-12-01' WHERE TABLE_NAME = 'LOCALE'");
		// A fixed wait, because nothing should arrive: after 1.5 s locale 4 must still be missing,
		// showing that the row alone does not trigger a reload.
		Thread.sleep(1500);
		assertNull(ContentCacheAccessor.getLocaleForLocaleId(4));

		// Moving LAST_UPDATED up to the row's date is the only change made, and it alone must now
		// bring locale 4 in.
		execute("UPDATE PAL.CACHED_TABLE_INFO SET LAST_UPDATED = DATE '2026-03-01' WHERE TABLE_NAME = 'LOCALE'");
		await("new locale", () -> ContentCacheAccessor.getLocaleForLocaleId(4) != null);
	}

	@Test
	void aResponseCodeChangeArrivesThroughCachedTableInfo() throws Exception {
		execute("UPDATE PAL.RESPONSE_CODE SET VALUE = 403 WHERE RESPONSE_CODE_ID = 1",
				"UPDATE PAL.CACHED_TABLE_INFO SET LAST_UPDATED = DATE '2026-03-01' WHERE TABLE_NAME = 'RESPONSE_CODE'");

		// Polled because the reload arrives asynchronously after the commit; while the cached row
		// still holds 402, polling goes on until the 5 s limit fails the test.
		await("changed response code", () -> ContentCacheAccessor.getResponseCodeCache().get("1").getValue() == 403L);
	}
}
