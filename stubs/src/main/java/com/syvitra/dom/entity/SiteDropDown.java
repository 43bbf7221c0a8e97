/*
 * Stand-in for the platform's domain entity SiteDropDown, mapped to PAL.SITE_DROP_DOWN: the members that the cache service uses.
 */
package com.syvitra.dom.entity;

import com.syvitra.framework.runtime.dao.EntityDAO;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class SiteDropDown extends DatedEntity {
	public static final EntityDAO<SiteDropDown> DAO = new EntityDAO<>(SiteDropDown.class);

	@Id
	private Long siteDdId;
	private Long loginFieldMapId;

	public Long getSiteDdId() {
		return siteDdId;
	}

	public Long getLoginFieldMapId() {
		return loginFieldMapId;
	}
}
