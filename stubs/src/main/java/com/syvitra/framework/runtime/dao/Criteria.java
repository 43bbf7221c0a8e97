/*
 * Stand-in for the platform's DAO framework query criteria: the add... conditions are ANDed, the or... conditions
 * form one OR group that is ANDed with them; descending(...) orders the rows.
 */
package com.syvitra.framework.runtime.dao;

import com.syvitra.framework.runtime.shared.dao.Enums.Op;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.Order;
import javax.persistence.criteria.Path;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;
import javax.persistence.metamodel.SingularAttribute;

public class Criteria {

	private final List<BiFunction<CriteriaBuilder, Root<?>, Predicate>> and = new ArrayList<>();
	private final List<BiFunction<CriteriaBuilder, Root<?>, Predicate>> or = new ArrayList<>();
	private final List<BiFunction<CriteriaBuilder, Root<?>, Order>> orders = new ArrayList<>();

	public void add(SingularAttribute<?, ?> attribute, Object value) {
		and.add(condition(attribute, null, value));
	}

	public void add(SingularAttribute<?, ?> attribute, Op op, Object value) {
		and.add(condition(attribute, op, value));
	}

	public void add(Criteria criteria) {
		and.add(criteria::toPredicate);
	}

	public void addNull(SingularAttribute<?, ?> attribute) {
		and.add((builder, root) -> builder.isNull(path(root, attribute)));
	}

	public void or(SingularAttribute<?, ?> attribute, Object value) {
		or.add(condition(attribute, null, value));
	}

	public void or(SingularAttribute<?, ?> attribute, Op op, Object value) {
		or.add(condition(attribute, op, value));
	}

	public void orNull(Class<?> entityClass, SingularAttribute<?, ?> attribute) {
		or.add((builder, root) -> builder.isNull(path(root, attribute)));
	}

	public void descending(Class<?> entityClass, SingularAttribute<?, ?> attribute) {
		orders.add((builder, root) -> builder.desc(path(root, attribute)));
	}

	Predicate toPredicate(CriteriaBuilder builder, Root<?> root) {
		List<Predicate> predicates = new ArrayList<>();
		for (BiFunction<CriteriaBuilder, Root<?>, Predicate> term : and) {
			predicates.add(term.apply(builder, root));
		}
		if (!or.isEmpty()) {
			predicates.add(builder.or(or.stream().map(term -> term.apply(builder, root)).toArray(Predicate[]::new)));
		}
		return builder.and(predicates.toArray(new Predicate[0]));
	}

	List<Order> toOrders(CriteriaBuilder builder, Root<?> root) {
		List<Order> result = new ArrayList<>();
		for (BiFunction<CriteriaBuilder, Root<?>, Order> order : orders) {
			result.add(order.apply(builder, root));
		}
		return result;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static BiFunction<CriteriaBuilder, Root<?>, Predicate> condition(SingularAttribute<?, ?> attribute, Op op,
			Object value) {
		return (builder, root) -> {
			Path path = path(root, attribute);
			if (op == Op.gt) {
				return builder.greaterThan(path, (Comparable) value);
			}
			return op == Op.like ? builder.like(path, (String) value) : builder.equal(path, value);
		};
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static Path path(Root root, SingularAttribute attribute) {
		return root.get(attribute);
	}
}
