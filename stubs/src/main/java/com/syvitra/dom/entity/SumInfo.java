/*
 * Stand-in for the platform's domain entity SumInfo, mapped to PAL.SUM_INFO: the members that the cache service uses.
 */
package com.syvitra.dom.entity;

import com.syvitra.framework.runtime.dao.EntityDAO;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class SumInfo extends DatedEntity {
	public static final EntityDAO<SumInfo> DAO = new EntityDAO<>(SumInfo.class);

	@Id
	private Long sumInfoId;
	private Long siteId;

	public Long getSumInfoId() {
		return sumInfoId;
	}

	public Long getSiteId() {
		return siteId;
	}
}
