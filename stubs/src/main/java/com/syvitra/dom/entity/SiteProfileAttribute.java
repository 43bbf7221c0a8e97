/*
 * Stand-in for the platform's domain entity SiteProfileAttribute, mapped to PAL.SITE_PROFILE_ATTRIBUTE: the members that the cache service uses.
 */
package com.syvitra.dom.entity;

import com.syvitra.framework.runtime.dao.EntityDAO;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class SiteProfileAttribute extends DatedEntity {
	public static final EntityDAO<SiteProfileAttribute> DAO = new EntityDAO<>(SiteProfileAttribute.class);

	@Id
	private Long profileAttributeId;

	public Long getProfileAttributeId() {
		return profileAttributeId;
	}
}
