/*
 * Checks the read side of the content cache after a single service start that all tests share. The
 * areas covered are login-form lookups, reference data, site data, and null results for ids with
 * no row. Every expected value is a row seeded by test-data.sql, so a change to that script must
 * be matched here. The tests only read, so their order does not matter.
 */
package com.syvitra.cache.contentcache;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.syvitra.cache.TestService;
import com.syvitra.dom.entity.FiLogo;
import com.syvitra.dom.entity.LfValidationRule;
import com.syvitra.dom.entity.LoginFormField;
import com.syvitra.dom.entity.SiteDropDown;
import com.syvitra.dom.entity.SumInfo;
import com.syvitra.dom.entity.SumInfoSiteIconMap;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ContentCacheAccessorTest {

	@BeforeAll
	static void startService() throws Exception {
		// Started once for the class, since the service loads its caches at start and no test
		// changes them.
		TestService.start();
	}

	@Test
	void loginFormLookups() {
		// The login-form cache is keyed by id strings, so the key is "21" and not 21L; exactly one
		// form is seeded.
		assertEquals(Set.of("21"), ContentCacheAccessor.getLoginFormCache().keySet());
		// Sorted before comparing because the order of fields in the cached list is not part of
		// the expectation.
		assertEquals(List.of(31L, 32L), ContentCacheAccessor.getLoginFormFieldForLoginFormId("21").stream()
				.map(LoginFormField::getLoginFormFieldId).sorted().collect(Collectors.toList()));
		assertEquals(11L, ContentCacheAccessor.getLoginFieldMapDetails("11").getLoginFieldMapId());
		assertEquals(1L, ContentCacheAccessor.getLoginFieldMapForLoginFieldMapId("12").getLoginFieldRowId());
		// Compared as a List, so "12" coming before "11" is part of the expectation, unlike the
		// sorted field ids above.
		assertEquals(List.of("12", "11"), ContentCacheAccessor.getLoginFieldMapIdsForFieldRowID("1"));
		assertEquals(1L, ContentCacheAccessor.getLoginFieldRow("1").getLoginFieldRowId());
		// getLoginFieldType accepts the id both as a string and as a long, and both forms must
		// find the same row.
		assertEquals(41L, ContentCacheAccessor.getLoginFieldType("41").getId());
		assertEquals(41L, ContentCacheAccessor.getLoginFieldType(41L).getId());
		assertEquals(List.of(51L), ContentCacheAccessor.getLfValidationRulesForLoginFieldMapId("11").stream()
				.map(LfValidationRule::getLfValidationRuleId).collect(Collectors.toList()));
		assertEquals(List.of(61L), ContentCacheAccessor.getSiteDropDownsForLoginFieldMapId(11L).stream()
				.map(SiteDropDown::getSiteDdId).collect(Collectors.toList()));
		assertEquals(1L, ContentCacheAccessor.getSiteProfileAttr("1").getProfileAttributeId());
	}

	@Test
	void referenceDataLookups() {
		assertEquals("en_US", ContentCacheAccessor.getLocaleForLocaleId(1).getLocaleKey());
		assertEquals(1L, ContentCacheAccessor.getCountryForCountryId(1).getCountryId());
		assertEquals(1L, ContentCacheAccessor.getLanguageForLanguageId(1).getId());
		// The response-code cache maps the id "1" to a row whose value is 402; the next line
		// checks the reverse map, from value to id, with both as strings.
		assertEquals(402L, ContentCacheAccessor.getResponseCodeCache().get("1").getValue());
		assertEquals(Map.of("402", "1"), ContentCacheAccessor.getValueToResCodeIdMapFromCache());
		assertEquals(Set.of("Groceries"), map("PAL.TRANSACTION_CATEGORY").keySet());
		// The key must be BigDecimal.ONE and not 1L, because set equality uses equals: a
		// BigDecimal never equals a Long, and BigDecimal equality also depends on scale, so 1.0
		// would not match either.
		assertEquals(Set.of(BigDecimal.ONE), map("TRANSACTION_CATEGORY_ID").keySet());
		assertEquals(Set.of("M1"), map("MEERKAT_MERCHANT").keySet());
		// Here the key type is Long, so the cobrand id is written 10000004L.
		assertEquals(Set.of(10000004L), map("PAL.COB_HL_TXN_CATEGORY").keySet());
		// Exchange rates are nested two levels: a key of two ids joined by an underscore maps to a
		// map from a date string to the rate, and 0.92 is compared as a Double.
		assertEquals(Map.of("840_978", Map.of("2026-01-01", 0.92)), map("CRC_EXCHANGE_RATE"));
	}

	@Test
	void siteLookups() {
		// getSumInfoBySiteId takes the site id as an int; the ids are collected into a set, so
		// their order is not checked.
		assertEquals(Set.of(200L), ContentCacheAccessor.getSumInfoBySiteId(100).stream().map(SumInfo::getSumInfoId)
				.collect(Collectors.toSet()));
		assertEquals(100L, ContentCacheAccessor.getSumInfoById("200").getSiteId());
		assertEquals(List.of(500L), ContentCacheAccessor.getSumInfoSiteIconMapForSiteId(100).stream()
				.map(SumInfoSiteIconMap::getSumInfoSiteIconMapId).collect(Collectors.toList()));
		assertEquals(500L, ContentCacheAccessor.getSumInfoSiteIconMapForSumInfoId(200).getSumInfoSiteIconMapId());
		assertEquals(List.of(300L), ContentCacheAccessor.getFiLogoForSiteId(100).stream().map(FiLogo::getFiLogoId)
				.collect(Collectors.toList()));
		assertEquals(400L, ContentCacheAccessor.getImageContentForImageContentId(400).getImageContentId());
		// The whole site-attributes map is returned, keyed by site id as a string, and site 100
		// holds one attribute row.
		assertEquals(1, ContentCacheAccessor.getSiteAttributesBySiteId().get("100").size());
		// The popularity key joins three parts with underscores, and the count comes back as a
		// string.
		assertEquals("42", ContentCacheAccessor.getPopularityCountByCountry("10000004_100_US"));
		assertEquals(Set.of("the"), ContentCacheAccessor.getNoiseWords());
		assertEquals(Set.of("bank"), ContentCacheAccessor.getExclusionWords());
	}

	@Test
	void unknownKeysGiveNull() {
		assertNull(ContentCacheAccessor.getLoginFormFieldForLoginFormId("999"));
		assertNull(ContentCacheAccessor.getLfValidationRulesForLoginFieldMapId("999"));
		assertNull(ContentCacheAccessor.getSiteDropDownsForLoginFieldMapId(999L));
		assertNull(ContentCacheAccessor.getLoginFieldMapIdsForFieldRowID("999"));
		assertNull(ContentCacheAccessor.getLocaleForLocaleId(999));
		assertNull(ContentCacheAccessor.getSumInfoBySiteId(999));
		assertNull(ContentCacheAccessor.getSumInfoSiteIconMapForSiteId(999));
		assertNull(ContentCacheAccessor.getSumInfoSiteIconMapForSumInfoId(999));
		assertNull(ContentCacheAccessor.getFiLogoForSiteId(999));
		// Both an empty key and a well-formed key with no row give null rather than throwing.
		assertNull(ContentCacheAccessor.getPopularityCountByCountry(""));
		assertNull(ContentCacheAccessor.getPopularityCountByCountry("1_2_XX"));
	}

	/**
	 * Reads a raw entry of the static content cache by its key. A missing key gives null, and a
	 * value that is not a Map throws ClassCastException.
	 */
	private static Map<?, ?> map(String key) {
		return (Map<?, ?>) ContentCacheHelper.getObjectFromStaticCache(key);
	}
}
