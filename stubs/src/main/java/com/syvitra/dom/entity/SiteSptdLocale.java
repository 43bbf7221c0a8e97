/*
 * Stand-in for the platform's domain entity SiteSptdLocale, mapped to PAL.SITE_SPTD_LOCALE: the members that the cache service uses.
 */
package com.syvitra.dom.entity;

import com.syvitra.framework.runtime.dao.EntityDAO;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class SiteSptdLocale extends DatedEntity {
	public static final EntityDAO<SiteSptdLocale> DAO = new EntityDAO<>(SiteSptdLocale.class);

	@Id
	private Long siteSptdLocaleId;
	private Long siteId;

	public Long getSiteSptdLocaleId() {
		return siteSptdLocaleId;
	}

	public Long getSiteId() {
		return siteId;
	}
}
