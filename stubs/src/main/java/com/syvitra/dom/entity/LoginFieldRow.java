/*
 * Stand-in for the platform's domain entity LoginFieldRow, mapped to PAL.LOGIN_FIELD_ROW: the members that the cache service uses.
 */
package com.syvitra.dom.entity;

import com.syvitra.framework.runtime.dao.EntityDAO;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class LoginFieldRow implements Serializable {
	public static final EntityDAO<LoginFieldRow> DAO = new EntityDAO<>(LoginFieldRow.class);

	@Id
	private Long loginFieldRowId;
	private Date rowCreated;
	private Date rowLastUpdated;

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
