/*
 * Stand-in for the platform's domain entity Language, mapped to PAL.LANGUAGE: the members that the cache service uses.
 */
package com.syvitra.dom.entity;

import com.syvitra.framework.runtime.dao.EntityDAO;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class Language implements Serializable {
	public static final EntityDAO<Language> DAO = new EntityDAO<>(Language.class);

	@Id
	private Long id;

	public Long getId() {
		return id;
	}
}
