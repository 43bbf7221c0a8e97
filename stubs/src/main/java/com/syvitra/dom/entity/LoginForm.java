/*
 * Stand-in for the platform's domain entity LoginForm, mapped to PAL.LOGIN_FORM: the members that the cache service uses.
 */
package com.syvitra.dom.entity;

import com.syvitra.framework.runtime.dao.EntityDAO;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class LoginForm extends DatedEntity {
	public static final EntityDAO<LoginForm> DAO = new EntityDAO<>(LoginForm.class);

	@Id
	private Long loginFormId;

	public Long getLoginFormId() {
		return loginFormId;
	}
}
