/*
 * Runs with the scheduler reload type and checks that the reloadContentCache JMX operation loads
 * rows changed since the start-up load. The changes are an updated login-form field, a new locale,
 * a renamed site and a new SumInfo. The renamed site must also be sent to the search service for
 * reindexing, which the test sees through that service's log. Finally the context is closed, and
 * the test waits until no live thread is running code of a CacheServiceInit nested class.
 */
package com.syvitra.cache.contentcache;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.syvitra.cache.CacheServiceInit;
import com.syvitra.cache.TestService;
import com.syvitra.dom.entity.LoginFormField;
import com.syvitra.dom.entity.SumInfo;
import com.syvitra.nextgen.lucene.SiteSearchService;

import java.lang.management.ManagementFactory;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import javax.management.ObjectName;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.Property;
import org.junit.jupiter.api.Test;
import org.springframework.context.ConfigurableApplicationContext;

class ContentCacheReloadTest {

	@Test
	void jmxReloadPicksUpRowsChangedSinceTheLoad() throws Exception {
		// The returned context is kept so that the test can close it at the end.
		ConfigurableApplicationContext context = TestService.start("com.syvitra.cache.ccache.reload=scheduler");
		List<String> searchLog = new CopyOnWriteArrayList<>();
		// An appender built in place collects the formatted messages of the SiteSearchService
		// logger; the list is copy-on-write because events may arrive on threads other than the
		// test's.
		AbstractAppender appender = new AbstractAppender("search", null, null, true, Property.EMPTY_ARRAY) {
			@Override
			public void append(LogEvent event) {
				searchLog.add(event.getMessage().getFormattedMessage());
			}
		};
		// Log4j2 drops events sent to an appender that has not been started, so start must come
		// before it is attached.
		appender.start();
		((Logger) LogManager.getLogger(SiteSearchService.class.getName())).addAppender(appender);

		// Each changed row carries a later date than the load, which is what a reload of rows
		// changed since the load looks for; field 31 is only updated, so the field list below is
		// expected to stay 31 and 32, with no duplicate.
		TestService.execute("UPDATE PAL.LOGIN_FORM_FIELD SET ROW_LAST_UPDATED = DATE '2026-02-01' WHERE LOGIN_FORM_FIELD_ID = 31",
				"INSERT INTO PAL.LOCALE VALUES (3, 'de_DE', DATE '2026-02-01', DATE '2026-02-01')",
				"UPDATE PAL.SITE SET NAME = 'Bank B', ROW_LAST_UPDATED = DATE '2026-02-01' WHERE SITE_ID = 100",
				"INSERT INTO PAL.SUM_INFO VALUES (201, 100, DATE '2026-02-01', DATE '2026-02-01')");
		assertEquals("done", ManagementFactory.getPlatformMBeanServer()
				.invoke(new ObjectName("com.syvitra.cache:name=CacheReload"), "reloadContentCache", null, null));

		assertEquals(List.of(31L, 32L), ContentCacheAccessor.getLoginFormFieldForLoginFormId("21").stream()
				.map(LoginFormField::getLoginFormFieldId).sorted().collect(Collectors.toList()));
		assertEquals("de_DE", ContentCacheAccessor.getLocaleForLocaleId(3).getLocaleKey());
		assertEquals(Set.of(200L, 201L), ContentCacheAccessor.getSumInfoBySiteId(100).stream()
				.map(SumInfo::getSumInfoId).collect(Collectors.toSet()));
		// Exactly one entry is expected, so the site's entry under its old name must be gone and
		// not kept next to the new one.
		assertEquals(Map.of("Bank B", "100"), ContentCacheHelper.getObjectFromStaticCache("SITE_NAMETOIDS"), "renamed site");
		// The exact text logged by the search service, with the reindexed site id in brackets.
		assertTrue(searchLog.contains("[101] reindexSite: [100]"), searchLog.toString());

		context.close();
		// Searches every live thread's stack for a class whose name starts with CacheServiceInit$
		// (a nested or anonymous class); finding none within 5 s shows that the scheduler thread
		// stops when the context closes.
		TestService.await("scheduler thread ends with the context", () -> Thread.getAllStackTraces().values().stream()
				.flatMap(Arrays::stream).noneMatch(frame -> frame.getClassName().startsWith(CacheServiceInit.class.getName() + "$")));
	}
}
