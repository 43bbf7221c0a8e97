/*
 * Starts the whole service and checks one value from each cache it loads (content, misc and DB
 * message catalog). It then checks that the reload MBean is registered on the platform MBean
 * server and answers "done".
 */
package com.syvitra.cache;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.syvitra.cache.contentcache.ContentCacheAccessor;
import com.syvitra.cache.dbmcache.DBMessageCatalogCacheHelper;
import com.syvitra.cache.misccache.YSLMiscCacheHandler;

import java.lang.management.ManagementFactory;

import javax.management.ObjectName;

import org.junit.jupiter.api.Test;

class CacheServiceInitTest {

	@Test
	void startLoadsEveryCacheAndExportsTheReloadMBean() throws Exception {
		TestService.start();

		assertNotNull(ContentCacheAccessor.getSumInfoById("200"));
		assertEquals("MY SAMPLE VALUE", YSLMiscCacheHandler.getObjectFromStaticCache("MYKEY"));
		assertEquals("Bank A Online", DBMessageCatalogCacheHelper
				.getValueForLocaleAndKey("com.syvitra.cobrands.10000004.db.new_display_name.site.100", "1"));
		// The operation is invoked by name with no arguments and no signature, as any JMX client
		// would call it; its return value is the string "done".
		assertEquals("done", ManagementFactory.getPlatformMBeanServer()
				.invoke(new ObjectName("com.syvitra.cache:name=CacheReload"), "reloadSSCache", null, null));
	}
}
