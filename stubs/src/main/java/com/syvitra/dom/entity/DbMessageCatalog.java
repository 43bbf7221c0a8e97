/*
 * Stand-in for the platform's domain entity DbMessageCatalog, mapped to PAL.DB_MESSAGE_CATALOG: the members that the cache service uses.
 */
package com.syvitra.dom.entity;

import com.syvitra.framework.runtime.dao.EntityDAO;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class DbMessageCatalog extends DatedEntity {
	public static final EntityDAO<DbMessageCatalog> DAO = new EntityDAO<>(DbMessageCatalog.class);

	@Id
	private Long dbMessageCatalogId;
	private String mcKey;
	private String value;
	private Long localeId;
	private Long isDeleted;

	public Long getDbMessageCatalogId() {
		return dbMessageCatalogId;
	}

	public String getMcKey() {
		return mcKey;
	}

	public String getValue() {
		return value;
	}

	public Long getLocaleId() {
		return localeId;
	}

	public Long getIsDeleted() {
		return isDeleted;
	}
}
