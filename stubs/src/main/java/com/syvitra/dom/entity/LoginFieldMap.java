/*
 * Stand-in for the platform's domain entity LoginFieldMap, mapped to PAL.LOGIN_FIELD_MAP: the members that the cache service uses.
 */
package com.syvitra.dom.entity;

import com.syvitra.framework.runtime.dao.EntityDAO;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class LoginFieldMap extends DatedEntity {
	public static final EntityDAO<LoginFieldMap> DAO = new EntityDAO<>(LoginFieldMap.class);

	@Id
	private Long loginFieldMapId;
	private Long loginFieldRowId;

	public Long getLoginFieldMapId() {
		return loginFieldMapId;
	}

	public Long getLoginFieldRowId() {
		return loginFieldRowId;
	}
}
