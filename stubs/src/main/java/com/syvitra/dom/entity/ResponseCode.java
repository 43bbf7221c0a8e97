/*
 * Stand-in for the platform's domain entity ResponseCode, mapped to PAL.RESPONSE_CODE: the members that the cache service uses.
 */
package com.syvitra.dom.entity;

import com.syvitra.framework.runtime.dao.EntityDAO;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class ResponseCode implements Serializable {
	public static final EntityDAO<ResponseCode> DAO = new EntityDAO<>(ResponseCode.class);

	@Id
	private Long responseCodeId;
	private Long value;

	public Long getResponseCodeId() {
		return responseCodeId;
	}

	public Long getValue() {
		return value;
	}
}
