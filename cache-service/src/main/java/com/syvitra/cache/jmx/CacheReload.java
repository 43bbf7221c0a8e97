/*
 * Implements the reload operations by calling the static reload method of the matching cache
 * helper; each operation returns "done" once that call returns, and reloadSSCache reloads nothing.
 */
package com.syvitra.cache.jmx;

import com.syvitra.cache.contentcache.ContentCacheHelper;
import com.syvitra.cache.dbmcache.DBMessageCatalogCacheHelper;

/**
 * JMX entry point for reloading caches.
 */


public class CacheReload implements CacheReloadMBean {

    public String reloadDBMCCache(){
    	DBMessageCatalogCacheHelper.reloadDBMCCache();
    	return "done";
    }
    
    public String reloadContentCache(){
	ContentCacheHelper.reloadCache();
    return "done";
    }
    
    public String reloadSSCache(){
    	return "done";
    }
}
