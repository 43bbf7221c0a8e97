/*
 * Stand-in for the platform's domain entity MeerkatMerchant, mapped to PAL.MEERKAT_MERCHANT: the members that the cache service uses.
 */
package com.syvitra.dom.entity;

import com.syvitra.framework.runtime.dao.EntityDAO;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class MeerkatMerchant implements Serializable {
	public static final EntityDAO<MeerkatMerchant> DAO = new EntityDAO<>(MeerkatMerchant.class);

	@Id
	private String sourceMerchantId;
	private Byte isDeleted;

	public String getSourceMerchantId() {
		return sourceMerchantId;
	}
}
