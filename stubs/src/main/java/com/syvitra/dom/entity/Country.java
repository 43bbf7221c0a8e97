/*
 * Stand-in for the platform's domain entity Country, mapped to PAL.COUNTRY: the members that the cache service uses.
 */
package com.syvitra.dom.entity;

import com.syvitra.framework.runtime.dao.EntityDAO;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class Country extends DatedEntity {
	public static final EntityDAO<Country> DAO = new EntityDAO<>(Country.class);

	@Id
	private Long countryId;

	public Long getCountryId() {
		return countryId;
	}
}
