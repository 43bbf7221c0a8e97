/*
 * Stand-in for the platform's domain entity LoginForm, mapped to PAL.LOGIN_FORM: the members that the cache service uses.
 */
package com.syvitra.dom.entity;

import com.syvitra.framework.runtime.dao.EntityDAO;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class LoginForm implements Serializable {
	public static final EntityDAO<LoginForm> DAO = new EntityDAO<>(LoginForm.class);

	@Id
	private Long loginFormId;
	private Date rowCreated;
	private Date rowLastUpdated;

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
