/*
 * Checks that caches written to files at start can be read back once the database is empty. The
 * service starts with serialization to a temporary directory, then every database object is
 * dropped. The content and DB message catalog helpers are then initialised against that directory
 * and must still answer lookups.
 */
package com.syvitra.cache;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.syvitra.cache.contentcache.ContentCacheAccessor;
import com.syvitra.cache.contentcache.ContentCacheHelper;
import com.syvitra.cache.dbmcache.DBMessageCatalogCacheHelper;

import java.io.File;
import java.nio.file.Path;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CacheFileRoundTripTest {

	@TempDir
	static Path dir;

	@Test
	void cachesWrittenAtStartAreReadBackWithoutTheDatabase() throws Exception {
		// The same string, ending in the separator, goes to the service setting and to both init
		// calls, so writer and readers use one directory.
		String serializationDir = dir + File.separator;
		TestService.start("com.syvitra.cache.serializeToFile=true",
				"com.syvitra.cache.serialization.dir=" + serializationDir);
		// With every table gone, any value asserted below can only come from the files written at
		// start.
		TestService.execute("DROP ALL OBJECTS");

		ContentCacheHelper.init(new SimpleCache(-1, new ConcurrentHashMap<>()), -1, null, null, null, "47633", "dcn",
				true, false, serializationDir);
		DBMessageCatalogCacheHelper.init(new SimpleCache(-1, new ConcurrentHashMap<>()), -1, 2, true, true, false,
				serializationDir);

		// These are rows of test-data.sql, loaded before the drop and now read back from the
		// files.
		assertEquals("en_US", ContentCacheAccessor.getLocaleForLocaleId(1).getLocaleKey());
		assertEquals(2, ContentCacheAccessor.getLoginFormFieldForLoginFormId("21").size());
		assertEquals(Set.of("the"), ContentCacheAccessor.getNoiseWords());
		assertEquals("Bank A Online", DBMessageCatalogCacheHelper
				.getValueForLocaleAndKey("com.syvitra.cobrands.10000004.db.new_display_name.site.100", "1"));
	}
}
