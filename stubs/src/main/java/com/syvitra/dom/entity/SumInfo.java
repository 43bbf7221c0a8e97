/*
 * Stand-in for the platform's domain entity SumInfo, mapped to PAL.SUM_INFO: the members that the cache service uses.
 */
package com.syvitra.dom.entity;

import com.syvitra.framework.runtime.dao.EntityDAO;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class SumInfo implements Serializable {
	public static final EntityDAO<SumInfo> DAO = new EntityDAO<>(SumInfo.class);

	@Id
	private Long sumInfoId;
	private Long siteId;
	private Date rowCreated;
	private Date rowLastUpdated;

	public Long getSumInfoId() {
		return sumInfoId;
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
