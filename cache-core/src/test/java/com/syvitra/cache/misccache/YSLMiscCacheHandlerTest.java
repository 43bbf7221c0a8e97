/*
 * Drives the static handler over a SimpleCache with cleanup: puts with the default and explicit
 * ages, a removal by hand, then a wait until cleanup drops the entry of age 0 and keeps the one
 * stored with the default.
 */
package com.syvitra.cache.misccache;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.syvitra.cache.SimpleCache;

import java.util.concurrent.ConcurrentHashMap;

import org.junit.jupiter.api.Test;

class YSLMiscCacheHandlerTest {

	@Test
	void storesEntriesAndDropsShortLivedOnesAtCleanup() throws Exception {
		YSLMiscCacheHandler.init(new SimpleCache(60, new ConcurrentHashMap<>(), true, 1), 60);

		YSLMiscCacheHandler.putObjectInStaticCache("MYKEY", "value");
		YSLMiscCacheHandler.putObjectInStaticCache("other", 60, "other value");
		YSLMiscCacheHandler.putObjectInStaticCache("short", 0, "short value");
		assertEquals("value", YSLMiscCacheHandler.getObjectFromStaticCache("MYKEY"));
		assertEquals(3, YSLMiscCacheHandler.getStaticCacheSize());

		YSLMiscCacheHandler.removeObjectFromStaticCache("other");
		assertNull(YSLMiscCacheHandler.getObjectFromStaticCache("other"));

		long deadline = System.currentTimeMillis() + 5000;
		// Waits for the size to fall to 1: "other" was removed by hand and "short" must go at
		// cleanup, leaving only "MYKEY"; the 5 s deadline stops a stalled cleanup from hanging the
		// test.
		while (YSLMiscCacheHandler.getStaticCacheSize() > 1 && System.currentTimeMillis() < deadline) {
			Thread.sleep(100);
		}
		assertNull(YSLMiscCacheHandler.getObjectFromStaticCache("short"));
		assertEquals("value", YSLMiscCacheHandler.getObjectFromStaticCache("MYKEY"));
		assertEquals(1, YSLMiscCacheHandler.getStaticCacheSize());
	}
}
