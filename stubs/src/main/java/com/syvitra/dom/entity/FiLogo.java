/*
 * Stand-in for the platform's domain entity FiLogo, mapped to PAL.FI_LOGO: the members that the cache service uses.
 */
package com.syvitra.dom.entity;

import com.syvitra.framework.runtime.dao.EntityDAO;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class FiLogo extends DatedEntity {
	public static final EntityDAO<FiLogo> DAO = new EntityDAO<>(FiLogo.class);

	@Id
	private Long fiLogoId;
	private Long siteId;
	private Long imageContentId;

	public Long getFiLogoId() {
		return fiLogoId;
	}

	public Long getSiteId() {
		return siteId;
	}

	public Long getImageContentId() {
		return imageContentId;
	}
}
