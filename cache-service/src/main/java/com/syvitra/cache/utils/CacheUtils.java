/*
 * Triggers site reindexing by loading a search-service class by name at run time and calling one
 * of its static methods with a set of site ids. The two public entry points differ only in the
 * method name they pass; both catch any exception, print it and log it, so callers never see a
 * failure.
 */
package com.syvitra.cache.utils;

import com.syvitra.nextgen.logging.MessageController;

import java.lang.reflect.Method;
import java.util.Set;

public class CacheUtils {

    private static final String FQCN = CacheUtils.class.getName();

    public static void invokeSiteReindexing(Set<String> siteIds) {
        try {
            invoke("reindexSite", siteIds);
        } catch (Exception e) {
            e.printStackTrace();
            MessageController.log(FQCN, 103L, "Exception while reindexing Site: " + e.getMessage(),
                    22);
        }
    }

    public static void invokeSiteAttributesReindexing(Set<String> siteIds) {
        try {
            invoke("reindexSiteAttributes", siteIds);
        } catch (Exception e) {
            e.printStackTrace();
            MessageController.log(FQCN, 103L, "Exception while reindexing SiteAttributes: " + e.getMessage(),
                    22);
        }
    }

    private static void invoke(String methodName, Set<String> ids) throws Exception {
        Class clazz = loadSiteSearchService();
        MessageController.log(FQCN, 101L, "Loaded class: " + clazz, 18);
        // The target must be declared on that class itself with a single Set parameter, and must
        // be static because it is invoked with a null receiver.
        Method method = clazz.getDeclaredMethod(methodName, Set.class);
        MessageController.log(FQCN, 102L, "Found method: " + method, 18);
        Object object = method.invoke(null, ids);
        MessageController.log(FQCN, 103L, "Output from invokeReindexing: " + object, 18);
    }

    /**
     * Looked up on each call, so a missing class shows up only as a logged ClassNotFoundException.
     */
    private static Class loadSiteSearchService() throws ClassNotFoundException {
        return Class.forName("com.syvitra.nextgen.lucene.SiteSearchService");
    }
}
