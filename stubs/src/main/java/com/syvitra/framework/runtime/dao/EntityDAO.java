/*
 * Stand-in for the platform's DAO framework (com.syvitra.framework.runtime.dao): the static DAO of each entity,
 * backed by Hibernate (JPA) over the domDataSource database.
 */
package com.syvitra.framework.runtime.dao;

import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Root;
import javax.persistence.metamodel.SingularAttribute;
import javax.sql.DataSource;

public class EntityDAO<T> {

	private static EntityManagerFactory entityManagerFactory;

	private final Class<T> entityClass;

	public EntityDAO(Class<T> entityClass) {
		this.entityClass = entityClass;
	}

	/**
	 * Builds the persistence unit of the entities over the data source (which also fills the entities' static
	 * metamodel, the X_ classes) and hands the data source back: the domDataSource bean.
	 */
	public static synchronized DataSource init(DataSource dataSource) {
		entityManagerFactory = Persistence.createEntityManagerFactory("dom",
				Map.of("javax.persistence.nonJtaDataSource", dataSource));
		return dataSource;
	}

	/** The rows that match the criteria, in its order. */
	public List<T> getResult(Criteria criteria) {
		EntityManager entityManager = entityManagerFactory.createEntityManager();
		try {
			CriteriaBuilder builder = entityManager.getCriteriaBuilder();
			CriteriaQuery<T> query = builder.createQuery(entityClass);
			Root<T> root = query.from(entityClass);
			query.where(criteria.toPredicate(builder, root)).orderBy(criteria.toOrders(builder, root));
			return entityManager.createQuery(query).getResultList();
		} finally {
			entityManager.close();
		}
	}

	/** All rows. */
	public List<T> get() {
		return getResult(new Criteria());
	}

	/** The row of this primary key, or null. */
	public T get(Object id) {
		EntityManager entityManager = entityManagerFactory.createEntityManager();
		try {
			return entityManager.find(entityClass, id);
		} finally {
			entityManager.close();
		}
	}

	/** The row whose attribute has this value, or null. */
	public T getSingle(SingularAttribute<? super T, ?> attribute, Object value) {
		Criteria criteria = new Criteria();
		criteria.add(attribute, value);
		List<T> rows = getResult(criteria);
		return rows.isEmpty() ? null : rows.get(0);
	}
}
