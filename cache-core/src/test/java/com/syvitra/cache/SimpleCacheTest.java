/*
 * Checks SimpleCache over a map the test hands it: plain storage calls, removal of aged entries by
 * a cleanup thread, and an aged entry vanishing on read before any cleanup runs. Each test builds
 * its own cache, so no state passes between them.
 */
package com.syvitra.cache;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.jupiter.api.Test;

class SimpleCacheTest {

	@Test
	void putGetReplaceDeleteAndListKeys() {
		Map<String, Object> store = new ConcurrentHashMap<>();
		// The store is kept so that assertSame can show that getStore returns this very map and
		// not a copy.
		SimpleCache cache = new SimpleCache(-1, store);

		cache.put("a", "one");
		cache.put("b", 30, "two");
		cache.put("b", 30, "three");
		cache.replace("a", 30, "four");
		// replace on the absent key "c" is expected to add it, which is why the size ends at 3.
		cache.replace("c", 30, "five");

		assertEquals("four", cache.get("a"));
		assertEquals("three", cache.get("b"));
		assertEquals("five", cache.get("c"));
		assertNull(cache.get("missing"));
		assertEquals(3, cache.size());
		assertEquals(Set.of("a", "b", "c"), cache.getAllKeys());
		assertSame(store, cache.getStore());

		assertEquals("four", cache.delete("a"));
		assertNull(cache.get("a"));
		assertEquals(2, cache.size());
	}

	@Test
	void cleanupThreadRemovesEntriesPastTheirAgeAndCallsTheCallback() throws Exception {
		SimpleCache cache = new SimpleCache(-1, new ConcurrentHashMap<>(), true, 1);
		Map<String, Object> flushed = new ConcurrentHashMap<>();
		cache.setCallback((key, value) -> flushed.put(key, value));

		// Age 0 makes "expires" due at once, while -1 and the default (no age given) are both
		// expected to survive the cleanup.
		cache.put("expires", 0, "gone");
		cache.put("never", -1, "kept");
		cache.put("default", "kept too");

		// Polls every 100 ms for at most 5 s until the callback has fired, so a cleanup that never
		// runs fails the assertions below instead of hanging.
		long deadline = System.currentTimeMillis() + 5000;
		while (flushed.isEmpty() && System.currentTimeMillis() < deadline) {
			Thread.sleep(100);
		}
		assertNull(cache.get("expires"));
		// The callback must have seen exactly the removed pair and nothing for the kept entries.
		assertEquals(Map.of("expires", "gone"), flushed);
		assertEquals("kept", cache.get("never"));
		assertEquals("kept too", cache.get("default"));
		assertEquals(2, cache.size());
	}

	@Test
	void anEntryPastItsAgeIsGoneBeforeAnyCleanup() throws Exception {
		SimpleCache cache = new SimpleCache(-1, new ConcurrentHashMap<>());
		// Age 1 followed by a 1100 ms sleep expects ages in seconds, and expects get itself to
		// hide an aged entry, since this cache was built without the cleanup arguments.
		cache.put("short", 1, "value");
		assertEquals("value", cache.get("short"));

		Thread.sleep(1100);
		assertNull(cache.get("short"));
	}
}
