package com.syvitra.cache;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.Assertions;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/** Starts the cache service's own Spring context over a test database: the shipped schema plus test-data.sql. */
public final class TestService {

	/**
	 * DB_CLOSE_DELAY=-1 keeps the in-memory database between connections, so seeded rows outlive
	 * execute. INIT reruns the schema script on every new connection.
	 */
	public static final String DB_URL = "jdbc:h2:mem:cache;DB_CLOSE_DELAY=-1;MODE=Oracle;NON_KEYWORDS=VALUE;"
			+ "INIT=RUNSCRIPT FROM 'classpath:pal-schema.sql'";

	private TestService() {
	}

	/** Seeds the database, sets the given "name=value" settings and starts the service. */
	public static ClassPathXmlApplicationContext start(String... settings) throws SQLException {
		// Seeding comes before the properties and the context, so the service loads from the
		// seeded data.
		execute("RUNSCRIPT FROM 'classpath:test-data.sql'");
		System.setProperty("com.syvitra.db.url", DB_URL);
		for (String setting : settings) {
			// Limit 2 keeps any further "=" in the value. A setting with no "=" throws.
			String[] nameAndValue = setting.split("=", 2);
			System.setProperty(nameAndValue[0], nameAndValue[1]);
		}
		// System properties stay set after this returns, so later starts in the same JVM see them
		// too.
		return new ClassPathXmlApplicationContext("cache-service.xml");
	}

	/** Runs the statements on the test database and commits them. */
	public static void execute(String... statements) throws SQLException {
		// With the driver's default auto-commit, each statement commits as it runs.
		try (Connection connection = DriverManager.getConnection(DB_URL);
				Statement statement = connection.createStatement()) {
			for (String sql : statements) {
				statement.execute(sql);
			}
		}
	}

	/** Waits, five seconds at most, for the condition to hold: a committed change reaching a cache. */
	public static void await(String what, BooleanSupplier condition) throws InterruptedException {
		long deadline = System.currentTimeMillis() + 5000;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
			Thread.sleep(100);
		}
		// Rechecks after the deadline, so a condition that became true during the last sleep still
		// passes.
		Assertions.assertTrue(condition.getAsBoolean(), what);
	}
}
