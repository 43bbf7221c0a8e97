/*
 * Stand-in for the platform's domain entity LoginFieldMap, mapped to PAL.LOGIN_FIELD_MAP: the members that the cache service uses.
 */
package com.syvitra.dom.entity;

import com.syvitra.framework.runtime.dao.EntityDAO;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class LoginFieldMap implements Serializable {
	public static final EntityDAO<LoginFieldMap> DAO = new EntityDAO<>(LoginFieldMap.class);

	@Id
	private Long loginFieldMapId;
	private Long loginFieldRowId;
	private Date rowCreated;
	private Date rowLastUpdated;

	public Long getLoginFieldMapId() {
		return loginFieldMapId;
	}

	public Long getLoginFieldRowId() {
		return loginFieldRowId;
	}

	public Date getRowCreated() {
		return rowCreated;
	}

	public Date getRowLastUpdated() {
		return rowLastUpdated;
	}
}
