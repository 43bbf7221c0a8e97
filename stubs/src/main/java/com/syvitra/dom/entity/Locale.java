/*
 * Stand-in for the platform's domain entity Locale, mapped to PAL.LOCALE: the members that the cache service uses.
 */
package com.syvitra.dom.entity;

import com.syvitra.framework.runtime.dao.EntityDAO;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class Locale extends DatedEntity {
	public static final EntityDAO<Locale> DAO = new EntityDAO<>(Locale.class);

	@Id
	private Long localeId;
	private String localeKey;

	public Long getLocaleId() {
		return localeId;
	}

	public String getLocaleKey() {
		return localeKey;
	}
}
