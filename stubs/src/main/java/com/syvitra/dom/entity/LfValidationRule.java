/*
 * Stand-in for the platform's domain entity LfValidationRule, mapped to PAL.LF_VALIDATION_RULE: the members that the cache service uses.
 */
package com.syvitra.dom.entity;

import com.syvitra.framework.runtime.dao.EntityDAO;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class LfValidationRule extends DatedEntity {
	public static final EntityDAO<LfValidationRule> DAO = new EntityDAO<>(LfValidationRule.class);

	@Id
	private Long lfValidationRuleId;
	private Long loginFieldMapId;

	public Long getLfValidationRuleId() {
		return lfValidationRuleId;
	}

	public Long getLoginFieldMapId() {
		return loginFieldMapId;
	}
}
