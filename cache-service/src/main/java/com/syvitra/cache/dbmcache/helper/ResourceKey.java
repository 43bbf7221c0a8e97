package com.syvitra.cache.dbmcache.helper;

import java.io.Serializable;

/**
 * Identifies a resource: segment and cobrand (> 0 when set), application (null when unset),
 * locale and default locale (such as "en_US").
 */
public class ResourceKey implements Serializable{

	private long segmentId;
	private long cobrandId;
	private String applicationId;
	private String localeId;
	private String defaultLocaleId;

	/**
	 * Values are stored unchecked. A ResourceKeyPattern built from this key treats segment and
	 * cobrand as set above zero, and application and both locales as set when not null.
	 */
	public ResourceKey(long segmentId, long cobrandId, String applicationId, String localeId, String defaultLocaleId) {
		this.segmentId = segmentId;
		this.cobrandId = cobrandId;
		this.applicationId = applicationId;
		this.localeId = localeId;
		this.defaultLocaleId = defaultLocaleId;
	}

	public long getSegmentId() {
		return segmentId;
	}
	public long getCobrandId() {
		return cobrandId;
	}
	public String getApplicationId() {
		return applicationId;
	}
	public String getLocaleId() {
		return localeId;
	}
	public String getDefaultLocaleId() {
		return defaultLocaleId;
	}
}
