/*
 * Keeps values in a caller-supplied map, wrapping each in an Item that records its insertion time
 * and a lifetime in milliseconds. Reads go through getItem, which hides expired entries but leaves
 * them in the map. Only the optional daemon sweeper started by setUpAutoCleanup removes them, and
 * it passes each one to the Callback first. Puts, deletes and the sweep lock on the map object
 * itself.
 */
package com.syvitra.cache;

import com.syvitra.nextgen.logging.MessageController;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SimpleCache implements LbrCache {
	private static final Logger logger = LogManager.getLogger(SimpleCache.class);
	/**
	 * Not final; the no-argument constructor copies its current value of 60 seconds.
	 */
	private static int DEFAULT_CACHE_AGE_SECONDS = 60;

    private int maxAgeCacheLevel;
    private int autoCleanupInterval;
    private Map store;
    private Callback callback;

    private static final String FQCN = SimpleCache.class.getName();

    /**
     * The logging callback is attached only after the constructor may have started a sweeper. It
     * is created without a name, so its log lines show null for the cache name.
     */
    public static SimpleCache initializeSimpleCache(int maxAge, Map store, boolean autoCleanup, int autoCleanupIntervalSec){
    	SimpleCache sc = new SimpleCache(maxAge, store, autoCleanup, autoCleanupIntervalSec);
    	SimpleCacheCallback callback = new SimpleCacheCallback();
    	sc.setCallback(callback);
		return sc;
    }
    /**
     * With a WeakHashMap, an entry can vanish once its key string is no longer strongly referenced
     * elsewhere; no sweeper and no callback are set.
     */
    public SimpleCache() {
        maxAgeCacheLevel = DEFAULT_CACHE_AGE_SECONDS;
        store = new WeakHashMap();
    }
    
    /**
     * No sweeper is started, so expired entries stay in the map until they are deleted or
     * overwritten.
     */
    public SimpleCache(int maxAge, Map store) {
        maxAgeCacheLevel = maxAge;
        this.store = store;
        String msgText = "Creating Instance of SimpleCache CACHE" + " with CacheLevel TTL[sec]= " + maxAgeCacheLevel;
        MessageController.log(FQCN, 100L, msgText, 18);
    }
    
    public SimpleCache(int maxAge, Map store, boolean autoCleanup, int autoCleanupIntervalSec) {
        //Auto-cleanup => the interval in SECONDS
        maxAgeCacheLevel = maxAge;
        this.store = store;
        // A value of -1 ties the sweep period to the TTL; for example, maxAge 300 gives a sweep
        // every 300 seconds.
        if(autoCleanupIntervalSec == -1){
            autoCleanupInterval = maxAgeCacheLevel;
        } else {
            autoCleanupInterval = autoCleanupIntervalSec;
        }
        setUpAutoCleanup(autoCleanup, autoCleanupInterval);
    }
    
    public SimpleCache(int maxAge, Map store, boolean autoCleanup, int autoCleanupIntervalSec, SimpleCacheCallback callback) {
        //Auto-cleanup => the interval in SECONDS
    	this.callback = callback;
        maxAgeCacheLevel = maxAge;
        this.store = store;
        if(autoCleanupIntervalSec == -1){
            autoCleanupInterval = maxAgeCacheLevel;
        }else {
            autoCleanupInterval = autoCleanupIntervalSec;
        }
        
       setUpAutoCleanup(autoCleanup, autoCleanupInterval);
    }
  

    /**
     * Each call with autoCleanup true starts one more daemon thread that never exits and keeps
     * this cache reachable. Interrupts are swallowed, so an interrupt just makes the sweep run
     * early.
     */
    public void setUpAutoCleanup(boolean autoCleanup, final int autoCleanupInterval){
    	String msgText = "Creating Instance of SimpleCache CACHE" + " with autoCleanup=" + autoCleanup +
                (autoCleanup? " @(sec) " + autoCleanupInterval : "") +
                " CacheLevel TTL[sec]= " + maxAgeCacheLevel; 
        MessageController.log(FQCN, 105L, msgText, 18);
        if(autoCleanup){
            Runnable cleaner = new Runnable(){
                public void run(){
	                    //noinspection InfiniteLoopStatement
	                    while(true){
	                        try {
	                            // The product is int arithmetic, so the interval must stay at or
	                            // below 2,147,483 seconds; an interval of 0 makes the loop sweep
	                            // without pausing.
	                            Thread.sleep(autoCleanupInterval * 1000);
	                        } catch (InterruptedException ex) {
	                            //ignore
	                        }
	                        cleanup();
	                    }
                   }
            };

            Thread t = new Thread(cleaner);
            t.setDaemon(true);
            t.start();
        }
    }
    public Callback getCallback() {
		return callback;
	}
	public void setCallback(Callback callback) {
		this.callback = callback;
	}
	public void put(String key, Object value) {
        synchronized(store){
            store.put(key, new Item(value, maxAgeCacheLevel));
        }
    }

    public void put( String key, int ttl, Object value ){
        Item item = getItem(key);
        // A live entry is first updated in place by replace and then overwritten below by a fresh
        // Item, so the result equals a plain put with this ttl.
        if( item != null ){   // replace existing entry
            replace( key, ttl, value );
        }
        synchronized( store ) {
            store.put(key, new Item(value, ttl));
        }
    }
    
    public void replace(String key, int ttl, Object value){
    	Item item = getItem(key);
    	 if( item != null ){   // replace existing entry
    		 // Resetting birth restarts the lifetime from now.
    		 item.birth = System.currentTimeMillis();
             item.payload = value;
             item.itemMaxAge = ttl * 1000L;
    	 }else{
    		 synchronized(store){
    	            store.put(key, new Item(value, ttl));
    	        }
    	 }
    }

    public Object get(String key) {
        Item item = getItem(key);
        return item == null ? null : item.payload;
    }

    public Object delete(String key) {
    	Object value = null;
        synchronized( store ){
            value = store.remove(key);
        }
        // Removes the raw entry without an expiry check, so an expired but unswept value is still
        // returned.
        return value == null ? null : ((Item)value).payload;
    }

    public int size() {
        return store.size();
    }

    public Set getAllKeys(){ 
    	// Returns the map's live key view, not a copy, including the keys of expired entries.
    	return store.keySet();
    }

    public Map getStore() {
        return store;
    }
    
    public void setStore(Map store) {
        // Later puts, deletes and sweeps lock the new map, since each one reads the field when it
        // runs.
        this.store = store;
    }

    private Item getItem(Object key) {
        Item item = (Item)store.get(key);
        if (item == null || isExpired(item, System.currentTimeMillis())) return null;
        return item;
    }

    private void cleanup(){
        ArrayList deleteKeys = null;
        long now = System.currentTimeMillis();
        synchronized( store ){
            Set keys = store.keySet();
            if (keys.size() > 0) deleteKeys = new ArrayList();

            for (Iterator iterator = keys.iterator(); iterator.hasNext();) {
                // Keys are cast to String, so a map holding other key types fails here with a
                // ClassCastException.
                String key = (String)iterator.next();
                Item item = (Item)store.get(key);
                if( item != null && isExpired(item, now)) {
                	String msgText = "Removing obj from Simplecache " + key + " TTL[ms]=" + item.itemMaxAge;
                    MessageController.log(FQCN, 106L, msgText, 18);
                    deleteKeys.add(key);
                    // The callback runs while the map lock is held and before the entry is
                    // removed.
                    if(callback != null){
                    	callback.executeOnFlush(key, item.payload);
                    }
                }
                //for better concurrent performance
                Thread.yield();
            }
        }
        // The second phase rechecks each key under its own short lock with the same now. An entry
        // refreshed by put or replace after the first pass has a later birth, so it is kept.
        if (deleteKeys != null) {
            for (Iterator iterator = deleteKeys.iterator(); iterator.hasNext();) {
                String key = (String)iterator.next();
                synchronized( store ){
                    Item item = (Item)store.get(key);
                    if( item != null && isExpired(item, now)) store.remove(key);
                }
                //for better concurrent performance
                Thread.yield();
            }
        }
    }

    private static boolean isExpired(Item item, long now){
        // A TTL of -1 stores -1000, which means never expire. For example, a TTL of 60 stores
        // 60000, and the item expires once more than 60000 ms have passed since birth.
        return item.itemMaxAge != -1000L && (now - item.birth) > item.itemMaxAge;
    }

    private static class Item implements Serializable{
        long birth;
        Object payload;
        long itemMaxAge;  //treated as ttl in milli-secs

        Item(Object payload, int maxAge) {
            this.birth = System.currentTimeMillis();
            this.payload = payload;
            // For 0 the field keeps its default of 0, so isExpired treats the item as expired once
            // any millisecond has passed.
            if( maxAge != 0 )
                this.itemMaxAge = maxAge * 1000L;
        }
    }
}
