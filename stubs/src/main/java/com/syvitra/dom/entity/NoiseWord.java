/*
 * Stand-in for the platform's domain entity NoiseWord, mapped to PAL.NOISE_WORD: the members that the cache service uses.
 */
package com.syvitra.dom.entity;

import com.syvitra.framework.runtime.dao.EntityDAO;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.Id;

import org.hibernate.annotations.Type;

@Entity
public class NoiseWord implements Serializable {
	public static final EntityDAO<NoiseWord> DAO = new EntityDAO<>(NoiseWord.class);

	@Id
	private Long noiseWordId;
	private String noiseWord;
	@Type(type = "numeric_boolean")
	private Boolean isDeleted;
	private Date rowCreated;
	private Date rowLastUpdated;

	public Long getNoiseWordId() {
		return noiseWordId;
	}

	public String getNoiseWord() {
		return noiseWord;
	}

	public Date getRowCreated() {
		return rowCreated;
	}

	public Date getRowLastUpdated() {
		return rowLastUpdated;
	}
}
