/*
 * Stand-in for the platform's domain entity SumInfoSiteIconMap, mapped to PAL.SUM_INFO_SITE_ICON_MAP: the members that the cache service uses.
 */
package com.syvitra.dom.entity;

import com.syvitra.framework.runtime.dao.EntityDAO;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class SumInfoSiteIconMap implements Serializable {
	public static final EntityDAO<SumInfoSiteIconMap> DAO = new EntityDAO<>(SumInfoSiteIconMap.class);

	@Id
	private Long sumInfoSiteIconMapId;
	private Long siteId;
	private Long sumInfoId;
	private Date rowLastCreated;
	private Date rowLastUpdated;

	public Long getSumInfoSiteIconMapId() {
		return sumInfoSiteIconMapId;
	}

	public Long getSiteId() {
		return siteId;
	}

	public Long getSumInfoId() {
		return sumInfoId;
	}

	public Date getRowLastCreated() {
		return rowLastCreated;
	}

	public Date getRowLastUpdated() {
		return rowLastUpdated;
	}
}
