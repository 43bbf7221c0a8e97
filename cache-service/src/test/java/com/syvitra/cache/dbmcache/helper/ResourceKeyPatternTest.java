/*
 * Checks ResourceKeyPattern: the seven flags it takes from a ResourceKey or from explicit
 * arguments, shown as a bit string and read as a binary number. It also checks the AND of two
 * patterns, equality, and membership and size of the two static pattern lists.
 */
package com.syvitra.cache.dbmcache.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ResourceKeyPatternTest {

	@Test
	void flagsAndValueOfAKey() {
		ResourceKeyPattern full = new ResourceKeyPattern(new ResourceKey(5, 10000004, "app", "en_US", "en_US"));
		ResourceKeyPattern cobrandLocale = new ResourceKeyPattern(new ResourceKey(0, 10000004, null, "fr_FR", "en"));
		ResourceKeyPattern languageOnly = new ResourceKeyPattern(new ResourceKey(0, 0, null, "en", null));

		// Read as binary, "1111111" is 127 and "0101110" is 32+8+4+2 = 46.
		assertEquals("1111111", full.toString());
		assertEquals(127, full.patternValue());
		assertEquals("0101110", cobrandLocale.toString());
		assertEquals(46, cobrandLocale.patternValue());
		// 8 is "0001000": only one flag is set for a key with a locale and nothing else.
		assertEquals(8, languageOnly.patternValue());
		// Two flags are set, yet the value is 0, so the value is not a plain sum of the flags
		// passed in.
		assertEquals(0, new ResourceKeyPattern(0, 0, 0, 0, 1, 0, 1).patternValue(), "a country needs its locale");
	}

	@Test
	void logicalAndAndEqualsAgainstThePatternLists() {
		ResourceKeyPattern full = new ResourceKeyPattern(new ResourceKey(5, 10000004, "app", "en_US", "en_US"));
		ResourceKeyPattern cobrandLocaleCountry = new ResourceKeyPattern(0, 1, 0, 1, 1, 0, 0);

		ResourceKeyPattern anded = full.logicalAnd(cobrandLocaleCountry);
		// ANDing with the full pattern keeps exactly the other pattern's flags, so the result
		// equals it.
		assertEquals(cobrandLocaleCountry, anded);
		// That pattern is the third entry, index 2, of getAllPatterns, whose order is therefore
		// fixed.
		assertEquals(2, ResourceKeyPattern.getAllPatterns().indexOf(anded));
		assertEquals(new ResourceKeyPattern(0, 0, 0, 0, 0, 0, 0), full.logicalAnd(new ResourceKeyPattern(0, 0, 0, 0, 0, 0, 0)));

		ResourceKeyPattern segment = new ResourceKeyPattern(new ResourceKey(5, 0, null, "en_US", null));
		assertTrue(ResourceKeyPattern.getSegmentPatterns().contains(segment));
		// A key with a segment gives a pattern found among the segment patterns but not among the
		// general ones.
		assertFalse(ResourceKeyPattern.getAllPatterns().contains(segment));
		assertEquals(20, ResourceKeyPattern.getAllPatterns().size());
		assertEquals(30, ResourceKeyPattern.getSegmentPatterns().size());
		// A String with the same text is not equal, so equality does not go through toString.
		assertNotEquals(full, "1111111");
	}
}
