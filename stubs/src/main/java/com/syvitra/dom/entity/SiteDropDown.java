/*
 * Stand-in for the platform's domain entity SiteDropDown, mapped to PAL.SITE_DROP_DOWN: the members that the cache service uses.
 */
package com.syvitra.dom.entity;

import com.syvitra.framework.runtime.dao.EntityDAO;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class SiteDropDown implements Serializable {
	public static final EntityDAO<SiteDropDown> DAO = new EntityDAO<>(SiteDropDown.class);

	@Id
	private Long siteDdId;
	private Long loginFieldMapId;
	private Date rowCreated;
	private Date rowLastUpdated;

	public Long getSiteDdId() {
		return siteDdId;
	}

	public Long getLoginFieldMapId() {
		return loginFieldMapId;
	}

	public Date getRowCreated() {
		return rowCreated;
	}

	public Date getRowLastUpdated() {
		return rowLastUpdated;
	}
}
