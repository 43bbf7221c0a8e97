/*
 * Stand-in for the platform's domain entity LoginFieldType, mapped to PAL.LOGIN_FIELD_TYPE: the members that the cache service uses.
 */
package com.syvitra.dom.entity;

import com.syvitra.framework.runtime.dao.EntityDAO;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class LoginFieldType extends DatedEntity {
	public static final EntityDAO<LoginFieldType> DAO = new EntityDAO<>(LoginFieldType.class);

	@Id
	private Long id;

	public Long getId() {
		return id;
	}
}
