package com.syvitra.cache;

import java.util.Map;

public interface LbrCache {

	/**
	 * A compile-time constant, so callers inline its value and any change needs a full rebuild.
	 */
	public static final String NAMESPACE = "LBR:" + "5d41402abc4b2a76b9719d911"+"01";
	
	/**
	 * Store an entry in the cache with a Default time-To-Live
	 * @param key
	 * @param value
	 */
	void put(String key, Object value);
	
	/**
	 * Store an entry in the Cache with specified time-to-live
	 * @param key
	 * @param value
	 * @param timeToLiveSeconds - time-to-live in seconds
	 */
	void put(String key, int timeToLiveSeconds, Object value);
	
	/**
	 * Store an entry in the Cache with specified time-to-live
	 * @param key
	 * @param value
	 * @param timeToLiveSeconds - time-to-live in seconds
	 */
	void replace(String key, int timeToLiveSeconds, Object value);

	/**
	 * Retrieve a non-expired item from the cache. Return null if item not found
	 * @param key
	 * @return
	 */
	Object get(String key);
	
	/**
	 * Delete an item from the Cache identified by the key and return its value
	 * @param key
	 * @return
	 */
	Object delete(String key);
	
	int size();
	
	/**
	 * A raw Map, so entries come back untyped and callers must cast them.
	 */
	Map getStore();

	void setStore(Map items);

}
