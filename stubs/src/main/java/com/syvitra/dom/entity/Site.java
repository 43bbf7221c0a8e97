/*
 * Stand-in for the platform's domain entity Site, mapped to PAL.SITE: the members that the cache service uses.
 */
package com.syvitra.dom.entity;

import com.syvitra.framework.runtime.dao.EntityDAO;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class Site extends DatedEntity {
	public static final EntityDAO<Site> DAO = new EntityDAO<>(Site.class);

	@Id
	private Long siteId;
	private String name;

	public Long getSiteId() {
		return siteId;
	}

	public String getName() {
		return name;
	}
}
