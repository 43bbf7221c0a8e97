/*
 * Stand-in for the platform's domain entity Site, mapped to PAL.SITE: the members that the cache service uses.
 */
package com.syvitra.dom.entity;

import com.syvitra.framework.runtime.dao.EntityDAO;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class Site implements Serializable {
	public static final EntityDAO<Site> DAO = new EntityDAO<>(Site.class);

	@Id
	private Long siteId;
	private String name;
	private Date rowCreated;
	private Date rowLastUpdated;

	public Long getSiteId() {
		return siteId;
	}

	public String getName() {
		return name;
	}

	public Date getRowCreated() {
		return rowCreated;
	}

	public Date getRowLastUpdated() {
		return rowLastUpdated;
	}
}
