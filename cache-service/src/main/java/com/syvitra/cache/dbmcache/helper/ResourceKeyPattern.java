/*
 * Encodes which parts of a resource key are present as seven 0/1 flags, in the order segment,
 * cobrand, application, locale, country, default locale and default country. A pattern is built
 * either from explicit flags or by inspecting a ResourceKey, and can be compared with equals,
 * intersected with logicalAnd, packed into a 7-bit number with patternValue or printed as a digit
 * string. Two static lists, filled once when the class loads, hold fixed orderings of candidate
 * patterns.
 */
package com.syvitra.cache.dbmcache.helper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ResourceKeyPattern implements Serializable{

	/**
	 * Twenty patterns, none with the segment flag, grouped as locale with country, locale only,
	 * default locale with default country, default locale only, then neither; within each group
	 * the order is cobrand with application, application only, cobrand only, then neither.
	 */
	private static List<ResourceKeyPattern> patterns = new ArrayList<ResourceKeyPattern>();
	/**
	 * Thirty patterns: first ten with the segment flag set and cobrand clear, toggling application
	 * across the same five locale groups, then the same twenty entries as patterns in the same
	 * order.
	 */
	private static List<ResourceKeyPattern> segmentpatterns = new ArrayList<ResourceKeyPattern>();

	static {
		// Segment stuff
		segmentpatterns.add(new ResourceKeyPattern( 1,0,1,1,1,0,0 ));
		segmentpatterns.add(new ResourceKeyPattern( 1,0,0,1,1,0,0 ));
		segmentpatterns.add(new ResourceKeyPattern( 1,0,1,1,0,0,0 ));
		segmentpatterns.add(new ResourceKeyPattern( 1,0,0,1,0,0,0 ));
		segmentpatterns.add(new ResourceKeyPattern( 1,0,1,0,0,1,1 ));
		segmentpatterns.add(new ResourceKeyPattern( 1,0,0,0,0,1,1 ));
		segmentpatterns.add(new ResourceKeyPattern( 1,0,1,0,0,1,0 ));
		segmentpatterns.add(new ResourceKeyPattern( 1,0,0,0,0,1,0 ));
		segmentpatterns.add(new ResourceKeyPattern( 1,0,1,0,0,0,0 ));
		segmentpatterns.add(new ResourceKeyPattern( 1,0,0,0,0,0,0 ));
		segmentpatterns.add(new ResourceKeyPattern( 0,1,1,1,1,0,0 ));
		segmentpatterns.add(new ResourceKeyPattern( 0,0,1,1,1,0,0 ));
		segmentpatterns.add(new ResourceKeyPattern( 0,1,0,1,1,0,0 ));
		segmentpatterns.add(new ResourceKeyPattern( 0,0,0,1,1,0,0 ));
		segmentpatterns.add(new ResourceKeyPattern( 0,1,1,1,0,0,0 ));
		segmentpatterns.add(new ResourceKeyPattern( 0,0,1,1,0,0,0 ));
		segmentpatterns.add(new ResourceKeyPattern( 0,1,0,1,0,0,0 ));
		segmentpatterns.add(new ResourceKeyPattern( 0,0,0,1,0,0,0 ));
		segmentpatterns.add(new ResourceKeyPattern( 0,1,1,0,0,1,1 ));
		segmentpatterns.add(new ResourceKeyPattern( 0,0,1,0,0,1,1 ));
		segmentpatterns.add(new ResourceKeyPattern( 0,1,0,0,0,1,1 ));
		segmentpatterns.add(new ResourceKeyPattern( 0,0,0,0,0,1,1 ));
		segmentpatterns.add(new ResourceKeyPattern( 0,1,1,0,0,1,0 ));
		segmentpatterns.add(new ResourceKeyPattern( 0,0,1,0,0,1,0 ));
		segmentpatterns.add(new ResourceKeyPattern( 0,1,0,0,0,1,0 ));
		segmentpatterns.add(new ResourceKeyPattern( 0,0,0,0,0,1,0 ));
		segmentpatterns.add(new ResourceKeyPattern( 0,1,1,0,0,0,0 ));
		segmentpatterns.add(new ResourceKeyPattern( 0,0,1,0,0,0,0 ));
		segmentpatterns.add(new ResourceKeyPattern( 0,1,0,0,0,0,0 ));
		segmentpatterns.add(new ResourceKeyPattern( 0,0,0,0,0,0,0 ));

		patterns.add(new ResourceKeyPattern( 0,1,1,1,1,0,0 ));
		patterns.add(new ResourceKeyPattern( 0,0,1,1,1,0,0 ));
		patterns.add(new ResourceKeyPattern( 0,1,0,1,1,0,0 ));
		patterns.add(new ResourceKeyPattern( 0,0,0,1,1,0,0 ));
		patterns.add(new ResourceKeyPattern( 0,1,1,1,0,0,0 ));
		patterns.add(new ResourceKeyPattern( 0,0,1,1,0,0,0 ));
		patterns.add(new ResourceKeyPattern( 0,1,0,1,0,0,0 ));
		patterns.add(new ResourceKeyPattern( 0,0,0,1,0,0,0 ));
		patterns.add(new ResourceKeyPattern( 0,1,1,0,0,1,1 ));
		patterns.add(new ResourceKeyPattern( 0,0,1,0,0,1,1 ));
		patterns.add(new ResourceKeyPattern( 0,1,0,0,0,1,1 ));
		patterns.add(new ResourceKeyPattern( 0,0,0,0,0,1,1 ));
		patterns.add(new ResourceKeyPattern( 0,1,1,0,0,1,0 ));
		patterns.add(new ResourceKeyPattern( 0,0,1,0,0,1,0 ));
		patterns.add(new ResourceKeyPattern( 0,1,0,0,0,1,0 ));
		patterns.add(new ResourceKeyPattern( 0,0,0,0,0,1,0 ));

		patterns.add(new ResourceKeyPattern( 0,1,1,0,0,0,0 ));
		patterns.add(new ResourceKeyPattern( 0,0,1,0,0,0,0 ));
		patterns.add(new ResourceKeyPattern( 0,1,0,0,0,0,0 ));
		patterns.add(new ResourceKeyPattern( 0,0,0,0,0,0,0 ));

	}

	// Flags (0/1): segment, cobrand, application, locale, country, default locale, default country
	private int s = 0;
	private int c = 0;
	private int a = 0;
	private int l = 0;
	private int n = 0;
	private int dl = 0;
	private int dn = 0;

	public ResourceKeyPattern(int segment, int cobrand, int application,
			int locale, int country, int defaultLocale, int defaultCountry) {
		this.s = segment;
		this.c = cobrand;
		this.a = application;
		this.l = locale;
		// Country counts only together with locale, so passing country 1 with locale 0 stores n =
		// 0; default country is masked by default locale the same way below.
		this.n = locale & country; // Enabled Locale and Country
		this.dl = defaultLocale;
		this.dn = defaultLocale & defaultCountry; // Enabled DefaultLocale and DefaultCountry
	}

	public ResourceKeyPattern(ResourceKey resourceKey) {

		// Segment and cobrand flags are set only for ids above zero, the application flag for any
		// non-null id.
		this.s = (resourceKey.getSegmentId() > 0)?1:0;
		this.c = (resourceKey.getCobrandId() > 0)?1:0;
		this.a = (resourceKey.getApplicationId()!=null)?1:0;

		String keys[] = null;
		String locale = resourceKey.getLocaleId();
		// String.split never returns null elements, so l becomes 1 for any non-null locale id,
		// even an empty one; n is set only when the id splits into exactly two parts: "en_US"
		// gives l=1 and n=1, while "en" or "en_US_x" gives n=0.
		if( locale != null ) {
			keys = locale.split("_");
			if( keys != null && keys.length > 0 ) {
				this.l = (keys[0] != null)?1:0;
				if( keys.length == 2 ) {
					this.n = (keys[1] != null)?1:0;
				}
			}
		}

		// The default locale id is decoded the same way into dl and dn.
		locale = resourceKey.getDefaultLocaleId();
		if( locale != null ) {
			keys = locale.split("_");
			if( keys != null && keys.length > 0 ) {
				this.dl = (keys[0] != null)?1:0;
				if( keys.length == 2 ) {
					this.dn = (keys[1] != null)?1:0;
				}
			}
		}
	}

	public int getA() {
		return a;
	}
	public int getC() {
		return c;
	}
	public int getL() {
		return l;
	}
	public int getN() {
		return n;
	}
	public int getDl() {
		return dl;
	}
	public int getDn() {
		return dn;
	}
	public int getS() {
		return s;
	}

	/**
	 * Two patterns are equal when all seven flags match; any other object, including null, gives
	 * false.
	 */
	public boolean equals(Object obj) {

		if( obj instanceof ResourceKeyPattern ) {
			ResourceKeyPattern pattern = (ResourceKeyPattern)obj;
			if( this.s == pattern.getS() &&
				this.c == pattern.getC() &&
				this.a == pattern.getA() &&
				this.l == pattern.getL() &&
				this.n == pattern.getN() &&
				this.dl == pattern.getDl() &&
				this.dn == pattern.getDn()
				) {
					return true;
				}
		}

		return false;
	}

	/**
	 * Seven digits in flag order, for example "0111100" for cobrand, application, locale and
	 * country set.
	 */
	public String toString() {
		String retValue = ( "" ).concat( String.valueOf(s) ).concat( "" ).concat( String.valueOf(c) ).concat( "" ).concat( String.valueOf(a) ).concat( "" ).concat( String.valueOf(l) ).concat( "" ).concat( String.valueOf(n) ).concat( "" ).concat( String.valueOf(dl) ).concat( "" ).concat( String.valueOf(dn) );
		return retValue;

	}
	/**
	 * Packs the flags into one number with segment weighted 64 down to default country weighted 1;
	 * for example flags 0,1,1,1,1,0,0 give 32+16+8+4 = 60.
	 */
	public int patternValue() {
		return (this.s == 1?64:0) | (this.c == 1?32:0) | (this.a == 1?16:0) | (this.l == 1?8:0) | 
			(this.n == 1?4:0) | (this.dl == 1?2:0) | (this.dn == 1?1:0);
	}

	/**
	 * Flag-by-flag AND of two patterns; the result goes through the flag constructor, so its
	 * country and default-country flags are again masked by its locale and default-locale flags.
	 */
	public ResourceKeyPattern logicalAnd(ResourceKeyPattern pattern) {

		int tSegment = this.s & pattern.getS();
		int tCobrand = this.c & pattern.getC();
		int tApplication = this.a & pattern.getA();
		int tLocale = this.l & pattern.getL();
		int tCountry = this.n & pattern.getN();
		int tDefaultLocale = this.dl & pattern.getDl();
		int tDefaultCountry = this.dn & pattern.getDn();

		ResourceKeyPattern andedPattern = new ResourceKeyPattern( tSegment, tCobrand, tApplication, tLocale, tCountry, tDefaultLocale, tDefaultCountry );
		return andedPattern;
	}

	/**
	 * Returns the shared static list itself, so a change made through it by one caller is seen by
	 * every other caller.
	 */
	public static List<ResourceKeyPattern> getAllPatterns() {
		return patterns;
	}
	public static List<ResourceKeyPattern> getSegmentPatterns() {
		return segmentpatterns;
	}

}
