/*
 * Stand-in for the platform's domain entity LoginFormField, mapped to PAL.LOGIN_FORM_FIELD: the members that the cache service uses.
 */
package com.syvitra.dom.entity;

import com.syvitra.framework.runtime.dao.EntityDAO;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class LoginFormField implements Serializable {
	public static final EntityDAO<LoginFormField> DAO = new EntityDAO<>(LoginFormField.class);

	@Id
	private Long loginFormFieldId;
	private Long loginFormId;
	private Date rowCreated;
	private Date rowLastUpdated;

	public Long getLoginFormFieldId() {
		return loginFormFieldId;
	}

	public Long getLoginFormId() {
		return loginFormId;
	}

	public Date getRowCreated() {
		return rowCreated;
	}

	public Date getRowLastUpdated() {
		return rowLastUpdated;
	}
}
