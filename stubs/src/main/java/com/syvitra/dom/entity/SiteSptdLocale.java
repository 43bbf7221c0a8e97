/*
 * Stand-in for the platform's domain entity SiteSptdLocale, mapped to PAL.SITE_SPTD_LOCALE: the members that the cache service uses.
 */
package com.syvitra.dom.entity;

import com.syvitra.framework.runtime.dao.EntityDAO;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class SiteSptdLocale implements Serializable {
	public static final EntityDAO<SiteSptdLocale> DAO = new EntityDAO<>(SiteSptdLocale.class);

	@Id
	private Long siteSptdLocaleId;
	private Long siteId;
	private Date rowCreated;
	private Date rowLastUpdated;

	public Long getSiteSptdLocaleId() {
		return siteSptdLocaleId;
	}

	public Long getSiteId() {
		return siteId;
	}

	public Date getRowCreated() {
		return rowCreated;
	}

	public Date getRowLastUpdated() {
		return rowLastUpdated;
	}
}
