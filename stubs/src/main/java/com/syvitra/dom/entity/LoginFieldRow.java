/*
 * Stand-in for the platform's domain entity LoginFieldRow, mapped to PAL.LOGIN_FIELD_ROW: the members that the cache service uses.
 */
package com.syvitra.dom.entity;

import com.syvitra.framework.runtime.dao.EntityDAO;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class LoginFieldRow extends DatedEntity {
	public static final EntityDAO<LoginFieldRow> DAO = new EntityDAO<>(LoginFieldRow.class);

	@Id
	private Long loginFieldRowId;

	public Long getLoginFieldRowId() {
		return loginFieldRowId;
	}
}
