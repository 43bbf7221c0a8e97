/*
 * Stand-in for the platform's domain entity LoginFieldType, mapped to PAL.LOGIN_FIELD_TYPE: the members that the cache service uses.
 */
package com.syvitra.dom.entity;

import com.syvitra.framework.runtime.dao.EntityDAO;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class LoginFieldType implements Serializable {
	public static final EntityDAO<LoginFieldType> DAO = new EntityDAO<>(LoginFieldType.class);

	@Id
	private Long id;
	private Date rowCreated;
	private Date rowLastUpdated;

	public Long getId() {
		return id;
	}

	public Date getRowCreated() {
		return rowCreated;
	}

	public Date getRowLastUpdated() {
		return rowLastUpdated;
	}
}
