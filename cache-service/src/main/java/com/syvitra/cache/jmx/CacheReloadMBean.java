/*
 * Management interface with three reload operations, each returning a status string.
 */
package com.syvitra.cache.jmx;

public interface CacheReloadMBean {
    
    public String reloadDBMCCache();
    
    public String reloadContentCache();
    
    public String reloadSSCache();
    
}
