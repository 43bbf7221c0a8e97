/*
 * Stand-in for the platform's domain entity PopSiteCountry, mapped to PAL.POP_SITE_COUNTRY: the members that the cache service uses.
 */
package com.syvitra.dom.entity;

import com.syvitra.framework.runtime.dao.EntityDAO;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class PopSiteCountry extends DatedEntity {
	public static final EntityDAO<PopSiteCountry> DAO = new EntityDAO<>(PopSiteCountry.class);

	@Id
	private Long popSiteCountryId;
	private Long cobrandId;
	private Long siteId;
	private String country;
	private Long popularCount;

	public Long getCobrandId() {
		return cobrandId;
	}

	public Long getSiteId() {
		return siteId;
	}

	public String getCountry() {
		return country;
	}

	public Long getPopularCount() {
		return popularCount;
	}
}
