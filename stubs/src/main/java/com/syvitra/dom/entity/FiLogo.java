/*
 * Stand-in for the platform's domain entity FiLogo, mapped to PAL.FI_LOGO: the members that the cache service uses.
 */
package com.syvitra.dom.entity;

import com.syvitra.framework.runtime.dao.EntityDAO;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class FiLogo implements Serializable {
	public static final EntityDAO<FiLogo> DAO = new EntityDAO<>(FiLogo.class);

	@Id
	private Long fiLogoId;
	private Long siteId;
	private Long imageContentId;
	private Date rowCreated;
	private Date rowLastUpdated;

	public Long getFiLogoId() {
		return fiLogoId;
	}

	public Long getSiteId() {
		return siteId;
	}

	public Long getImageContentId() {
		return imageContentId;
	}

	public Date getRowCreated() {
		return rowCreated;
	}

	public Date getRowLastUpdated() {
		return rowLastUpdated;
	}
}
