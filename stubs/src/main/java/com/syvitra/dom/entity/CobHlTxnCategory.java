/*
 * Stand-in for the platform's domain entity CobHlTxnCategory, mapped to PAL.COB_HL_TXN_CATEGORY: the members that the cache service uses.
 */
package com.syvitra.dom.entity;

import com.syvitra.framework.runtime.dao.EntityDAO;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class CobHlTxnCategory implements Serializable {
	public static final EntityDAO<CobHlTxnCategory> DAO = new EntityDAO<>(CobHlTxnCategory.class);

	@Id
	private Long cobrandId;

	public Long getCobrandId() {
		return cobrandId;
	}
}
