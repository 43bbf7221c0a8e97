/*
 * Stand-in for the platform's domain entity CrcExchangeRate, mapped to PAL.CRC_EXCHANGE_RATE: the members that the cache service uses.
 */
package com.syvitra.dom.entity;

import com.syvitra.framework.runtime.dao.EntityDAO;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.Id;

import org.hibernate.annotations.Type;

@Entity
public class CrcExchangeRate implements Serializable {
	public static final EntityDAO<CrcExchangeRate> DAO = new EntityDAO<>(CrcExchangeRate.class);

	@Id
	private Long crcExchangeRateId;
	private Long sourceCurrencyId;
	private Long targetCurrencyId;
	@Embedded
	private AsOfDate asOfDate;
	private BigDecimal conversionRate;
	private Long created;
	private Long lastUpdated;
	@Type(type = "numeric_boolean")
	private Boolean isDeleted;

	public Long getSourceCurrencyId() {
		return sourceCurrencyId;
	}

	public Long getTargetCurrencyId() {
		return targetCurrencyId;
	}

	public AsOfDate getAsOfDate() {
		return asOfDate;
	}

	public BigDecimal getConversionRate() {
		return conversionRate;
	}

	public Long getCreated() {
		return created;
	}

	public Long getLastUpdated() {
		return lastUpdated;
	}
}
