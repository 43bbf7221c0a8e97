/*
 * Stand-in for the platform's row dates, shared by the domain entities that have them: ROW_CREATED and
 * ROW_LAST_UPDATED.
 */
package com.syvitra.dom.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.MappedSuperclass;

@MappedSuperclass
public abstract class DatedEntity implements Serializable {

	private Date rowCreated;
	private Date rowLastUpdated;

	public Date getRowCreated() {
		return rowCreated;
	}

	public Date getRowLastUpdated() {
		return rowLastUpdated;
	}
}
