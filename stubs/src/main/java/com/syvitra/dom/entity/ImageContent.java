/*
 * Stand-in for the platform's domain entity ImageContent, mapped to PAL.IMAGE_CONTENT: the members that the cache service uses.
 */
package com.syvitra.dom.entity;

import com.syvitra.framework.runtime.dao.EntityDAO;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class ImageContent implements Serializable {
	public static final EntityDAO<ImageContent> DAO = new EntityDAO<>(ImageContent.class);

	@Id
	private Long imageContentId;

	public Long getImageContentId() {
		return imageContentId;
	}
}
