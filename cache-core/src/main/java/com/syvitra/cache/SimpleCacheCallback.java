/*
 * Callback that logs the expired key with the cache name, ignores the value and returns null.
 */
package com.syvitra.cache;

import com.syvitra.nextgen.logging.MessageController;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SimpleCacheCallback implements Callback{

	public static List<Serializable> expiredOnlineUsers = new ArrayList<Serializable>();
	private int EXPIRED_ONLINE_USERS_CACHE_MIN_DB_SYNC = 10;

	private static final String FQCN = SimpleCacheCallback.class.getName();
	private String cacheName;
	
	public SimpleCacheCallback(){}
	/**
	 * The name appears only in the log text; the no-argument constructor leaves it null.
	 */
	public SimpleCacheCallback(String cacheName){
		this.cacheName = cacheName;
	}
	@Override
	public Object executeOnFlush(String key, Object value) {
			String msgText =  "Flushing From cache:: " + cacheName +"::, post expiration::"+key;
            MessageController.log(FQCN, 100L, msgText, 18);
            
        return null;
	}
}
