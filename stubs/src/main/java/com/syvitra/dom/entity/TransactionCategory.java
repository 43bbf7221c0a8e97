/*
 * Stand-in for the platform's domain entity TransactionCategory, mapped to PAL.TRANSACTION_CATEGORY: the members that the cache service uses.
 */
package com.syvitra.dom.entity;

import com.syvitra.framework.runtime.dao.EntityDAO;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class TransactionCategory implements Serializable {
	public static final EntityDAO<TransactionCategory> DAO = new EntityDAO<>(TransactionCategory.class);

	@Id
	private BigDecimal transactionCategoryId;
	private String transactionCategoryName;

	public BigDecimal getTransactionCategoryId() {
		return transactionCategoryId;
	}

	public String getTransactionCategoryName() {
		return transactionCategoryName;
	}
}
