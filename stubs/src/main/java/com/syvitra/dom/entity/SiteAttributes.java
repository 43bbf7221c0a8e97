/*
 * Stand-in for the platform's domain entity SiteAttributes, mapped to PAL.SITE_ATTRIBUTES: the members that the cache service uses.
 */
package com.syvitra.dom.entity;

import com.syvitra.framework.runtime.dao.EntityDAO;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class SiteAttributes implements Serializable {
	public static final EntityDAO<SiteAttributes> DAO = new EntityDAO<>(SiteAttributes.class);

	@Id
	private Long siteAttributesId;
	private Long siteId;

	public Long getSiteAttributesId() {
		return siteAttributesId;
	}

	public Long getSiteId() {
		return siteId;
	}
}
