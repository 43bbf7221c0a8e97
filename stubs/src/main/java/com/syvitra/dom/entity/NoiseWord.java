/*
 * Stand-in for the platform's domain entity NoiseWord, mapped to PAL.NOISE_WORD: the members that the cache service uses.
 */
package com.syvitra.dom.entity;

import com.syvitra.framework.runtime.dao.EntityDAO;

import javax.persistence.Entity;
import javax.persistence.Id;

import org.hibernate.annotations.Type;

@Entity
public class NoiseWord extends DatedEntity {
	public static final EntityDAO<NoiseWord> DAO = new EntityDAO<>(NoiseWord.class);

	@Id
	private Long noiseWordId;
	private String noiseWord;
	@Type(type = "numeric_boolean")
	private Boolean isDeleted;

	public Long getNoiseWordId() {
		return noiseWordId;
	}

	public String getNoiseWord() {
		return noiseWord;
	}
}
