/*
 * Stand-in for the platform's site search (Lucene) service, which the cache calls by reflection after sites change.
 * The search index is not part of this project: the stand-in logs the site ids it is handed.
 */
package com.syvitra.nextgen.lucene;

import com.syvitra.nextgen.logging.MessageController;

import java.util.Set;

public class SiteSearchService {

	private static final String FQCN = SiteSearchService.class.getName();

	public static void reindexSite(Set<String> siteIds) {
		MessageController.log(FQCN, 101L, "reindexSite: " + siteIds, 18);
	}

	public static void reindexSiteAttributes(Set<String> siteIds) {
		MessageController.log(FQCN, 102L, "reindexSiteAttributes: " + siteIds, 18);
	}
}
