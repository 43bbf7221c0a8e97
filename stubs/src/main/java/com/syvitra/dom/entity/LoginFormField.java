/*
 * Stand-in for the platform's domain entity LoginFormField, mapped to PAL.LOGIN_FORM_FIELD: the members that the cache service uses.
 */
package com.syvitra.dom.entity;

import com.syvitra.framework.runtime.dao.EntityDAO;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class LoginFormField extends DatedEntity {
	public static final EntityDAO<LoginFormField> DAO = new EntityDAO<>(LoginFormField.class);

	@Id
	private Long loginFormFieldId;
	private Long loginFormId;

	public Long getLoginFormFieldId() {
		return loginFormFieldId;
	}

	public Long getLoginFormId() {
		return loginFormId;
	}
}
