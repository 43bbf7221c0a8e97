/*
 * Stand-in for the platform's date value of CrcExchangeRate.asOfDate (column AS_OF_DATE).
 */
package com.syvitra.dom.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class AsOfDate implements Serializable {

	@Column(name = "AS_OF_DATE")
	private Date date;

	public Date getDate() {
		return date;
	}
}
