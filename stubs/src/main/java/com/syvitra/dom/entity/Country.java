/*
 * Stand-in for the platform's domain entity Country, mapped to PAL.COUNTRY: the members that the cache service uses.
 */
package com.syvitra.dom.entity;

import com.syvitra.framework.runtime.dao.EntityDAO;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class Country implements Serializable {
	public static final EntityDAO<Country> DAO = new EntityDAO<>(Country.class);

	@Id
	private Long countryId;
	private Date rowCreated;
	private Date rowLastUpdated;

	public Long getCountryId() {
		return countryId;
	}

	public Date getRowCreated() {
		return rowCreated;
	}

	public Date getRowLastUpdated() {
		return rowLastUpdated;
	}
}
