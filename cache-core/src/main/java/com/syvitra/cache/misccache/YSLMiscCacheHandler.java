/*
 * Wraps one shared LbrCache in static methods so code anywhere can read, store and remove objects
 * by string key. init must run before any other call, since every method uses the cache it sets;
 * puts and deletes lock on that cache instance, while reads and size do not.
 */
package com.syvitra.cache.misccache;

import com.syvitra.cache.LbrCache;
import com.syvitra.nextgen.logging.MessageController;

public class YSLMiscCacheHandler {

	private static LbrCache miscCache = null;

	private static final String FQCN = YSLMiscCacheHandler.class.getName();

	private static int ttl;


	/**
	 * Replaces the shared cache reference, logged between start and end messages.
	 */
	public static void init(LbrCache lbrCache, int ttl) {
		MessageController.log(FQCN, 101, "YSLMiscCacheHandler:init:start::",
				18);
		MessageController.log(FQCN, 101, "YSLMiscCacheHandler:init:modified version::",
				18);


		miscCache = lbrCache;
		YSLMiscCacheHandler.ttl = ttl;


		MessageController.log(FQCN, 102, "YSLMiscCacheHandler:init:end::",
				18);
	}

	public static Object getObjectFromStaticCache(String key) {
		return miscCache.get(key);
	}

	public static void putObjectInStaticCache(String key, Object val) {
		synchronized (miscCache) {
			miscCache.put(key, val);
		}

	}

	/**
	 * Passes this call's ttl argument with the entry rather than the stored field.
	 */
	public static void putObjectInStaticCache(String key, int ttl, Object val) {
		synchronized (miscCache) {
			miscCache.put(key, ttl, val);
		}


	}

	public static void removeObjectFromStaticCache(String key) {
		synchronized (miscCache) {
			miscCache.delete(key);
		}


	}

	public static int getStaticCacheSize() {
		return miscCache.size();
	}

}
