/*
 * Holds shared numeric settings for cache lifetimes and refresh intervals, plus string keys:
 * table-style names with a PAL. prefix, and column-style or index names without it. The class has
 * no behaviour, and every member is a static field read directly by other code. Almost every field
 * is a static final compile-time constant, so its value is copied into each class that reads it
 * when that class is compiled, and changing one means recompiling those readers. Only two ints are
 * not final and can be reassigned at runtime.
 */
package com.syvitra.cache;

public class LbrConstants {
	
	/**
	 * Value is 3*60 = 180; read in the minutes the name states, that is the three hours the
	 * trailing note gives.
	 */
	public static final int CACHE_SHORT_LIVED_TIME_MINS  = 3*60; //3 hours 
	public static final int CACHE_MEDIUM_LIVED_TIME_MINS = 2;
	/**
	 * 3600*12 = 43200, the number of seconds in twelve hours.
	 */
	public static final int CACHE_LONG_LIVED_TIME_HRS = 3600*12;
	
	/**
	 * Not final, so any code may reassign it and later reads see the new value; 60*60 = 3600,
	 * which matches the one-hour note when read as seconds.
	 */
	public static int TEMP_JUNK_CACHE_TIME_TO_LIVE = 60 *60; // 1 hour =60 minutes
	
	/**
	 * Also mutable and also 3600, but it changes independently of TEMP_JUNK_CACHE_TIME_TO_LIVE.
	 */
	public static int ONLINE_USERS_CACHE_TIME_TO_LIVE = 60*60; // 1 hour =60 minutes
	
	/**
	 * Milliseconds: 1000 * 60 * 120 = 7,200,000, which is two hours.
	 */
	public static final int CACHE_BULK_UPDATE_INTERVAL_EVENTS = (1000 * 60 * 120); //2 hours=120 mins = $minutes * $hour in Minute
	public static final int CACHE_BULK_UPDATE_INTERVAL_SENTRECOS = (1000 * 60 * 120); //2 hours=120 mins = $minutes * $hour in Minute
	/**
	 * 1000 * 60 * 60 * 24 = 86,400,000 ms, one day; this is under the int maximum of
	 * 2,147,483,647, but an int product of 25 days or more would overflow.
	 */
	public static final int CACHE_BULK_UPDATE_INTERVAL_CONFIGS = (1000 * 60 * 60 * 24); //1 day

    public static final int SECS_IN_HOUR = 3600;
	
	/**
	 * As a final boolean constant, code that tests it can be compiled out, so turning it on needs
	 * a rebuild of the readers rather than a runtime switch.
	 */
	public static final boolean DISTR_EXT_CACHE_ENABLED = false; //Extended cache disabled by default.
	
	/**
	 * The PAL. prefixed value and the unprefixed companion keys that follow are distinct strings,
	 * so each lookup must use the exact constant.
	 */
	public static final String DB_MESSAGE_CATALOG = "PAL.DB_MESSAGE_CATALOG";
	public static final String DB_MESSAGE_CATALOG_IDS = "DB_MESSAGE_CATALOG_IDS";
	public static final String DB_MESSAGE_CATALOG_LOCALE_IDS = "DB_MESSAGE_CATALOG_LOCALE_IDS";
	public static final String COB_DB_MESSAGE_CATALOG_LOCALE_IDS = "COB_DB_MESSAGE_CATALOG_LOCALE_IDS";
	
	public static final String CACHED_TABLE_INFO = "PAL.CACHED_TABLE_INFO";

	public static final String LOCALE = "PAL.LOCALE";
	public static final String LOCALE_BY_KEY = "LOCALE_BY_KEY";
	public static final String LOCALE_ID = "LOCALE_ID";
	
	public static final String COUNTRY = "PAL.COUNTRY";
	
	public static final String TRANSACTION_CATEGORY = "PAL.TRANSACTION_CATEGORY";
	public static final String MEERKAT_MERCHANT = "MEERKAT_MERCHANT";
	public static final String TRANSACTION_CATEGORY_ID = "TRANSACTION_CATEGORY_ID";
	
	public static final String COB_HL_TXN_CATEGORY = "PAL.COB_HL_TXN_CATEGORY";
	
	public static final String LANGUAGE = "PAL.LANGUAGE";
	
	//response code cache
	public static final String RESPONSECODE = "PAL.RESPONSE_CODE";
	public static final String RESPONSECODEVALUETPRESPONSECODE = "PAL.RESPONSE_CODE_IDS";
	public static final String RESPONSECODE_ID = "RESPONSE_CODE_ID";
		
	public static final String LANGUAGE_ID = "LANGUAGE_ID";
	public static final String COUNTRY_ID = "COUNTRY_ID";
	
	public static final String SITE="PAL.SITE";
	public static final String SITE_NAMETOIDS="SITE_NAMETOIDS";
	
	public static final String MFATYPE = "PAL.MFATYPE";
	
	public static final String FI_LOGO = "PAL.FI_LOGO";
	/**
	 * The value reads SITEIDSTOIDS while the field name reads SITEIDTOIDS, so code must refer to
	 * the constant rather than retype the string from the name.
	 */
	public static final String FI_LOGO_SITEIDTOIDS = "FI_LOGO_SITEIDSTOIDS";
	public static final String FI_LOGO_ID = "FI_LOGO_ID";
	
	public static final String IMAGE_CONTENT = "PAL.IMAGE_CONTENT";
	
	public static final String SUM_INFO_SITE_ICON_MAP = "PAL.SUM_INFO_SITE_ICON_MAP";
	public static final String SUM_INFO_SITE_ICON_MAP_SITEIDTOIDS = "SUM_INFO_SITE_ICON_MAP_SITEIDTOIDS";
	public static final String SUM_INFO_SITE_ICON_MAP_SUMINFOIDTOIDS = "SUM_INFO_SITE_ICON_MAP_SUMINFOIDTOIDS";
	public static final String SUM_INFO_SITE_ICON_MAP_ID = "SUM_INFO_SITE_ICON_MAP_ID";
	
	public static final String LOGIN_FIELD_TYPE = "PAL.LOGIN_FIELD_TYPE";
	public static final String LOGIN_FIELD_TYPE_ID = "LOGIN_FIELD_TYPE_ID";
	public static final String SITESPTDLOCALE = "PAL.SITE_SPTD_LOCALE";
	public static final String SITESPTDLOCALE_SITEIDTOIDS = "SITESPTDLOCALE_SITEIDTOIDS";
	public static final String SITESPTDLOCALEID = "SITE_SPTD_LOCALE_ID";
	public static final String SITE_PROFILE_ATTRIBUTE = "PAL.SITE_PROFILE_ATTRIBUTE";

	public static final String LF_VALIDATION_RULES = "PAL.LF_VALIDATION_RULE";
	
	public static final String SUM_INFO = "PAL.SUM_INFO";
	public static final String SUM_INFO_SITEIDSTOIDS = "SUM_INFO_SITEIDSTOIDS";
	public static final String SUM_INFO_ID = "SUM_INFO_ID";

	public static final String SUM_INFO_DEF_CAT = "PAL.SUM_INFO_DEF_CAT";
	public static final String SUM_INFO_DEF_CAT_SUMIFOIDSTOIDS = "SUM_INFO_DEF_CAT_SUMIFOIDSTOIDS";
	
	public static final String SITE_ATTRIBUTES = "PAL.SITE_ATTRIBUTES";
	public static final String SITE_ATTRIBUTES_SITEIDSTOIDS = "SITE_ATTRIBUTES_SITEIDSTOIDS";
	public static final String SITE_ATTRIBUTES_ID = "SITE_ATTRIBUTES_ID";

	public static final String LOGIN_FORM = "PAL.LOGIN_FORM";
	public static final String LOGIN_FORM_ID = "LOGIN_FORM_ID";

	public static final String LF_MAP_TO_LF_VAL_RULES_ID_MAP = "LF_MAP_TO_LF_VAL_RULES_ID_MAP";

    public static final String SITE_DROP_DOWN = "PAL.SITE_DROP_DOWN";
    public static final String SITE_DROP_DOWN_IDS = "SITE_DROP_DOWN_IDS";

    public static final String LOGIN_FORM_FIELD = "PAL.LOGIN_FORM_FIELD";
    public static final String LOGIN_FORM_FIELD_IDS = "LOGIN_FORM_FIELD_IDS";

	public static final String LOGIN_FIELD_MAP = "PAL.LOGIN_FIELD_MAP";

	public static final String LOGIN_FIELD_ROW = "PAL.LOGIN_FIELD_ROW";
	public static final String LOGIN_FIELD_ROWID_TO_LOGIN_FIELD_MAPIDS = "LOGIN_FIELD_ROWID_TO_LOGIN_FIELD_MAPIDS";

    /**
     * A String, not a number, so comparisons need equals with this constant rather than an int
     * test.
     */
    public static final String DEFAULT_LOCALE_ID = "-1";
	
// Constants for Accessing individual fields of DBMESSAGECATALOG
	public static final String DBMC_DB_MESSAGE_CATALOG_ID= "DB_MESSAGE_CATALOG_ID";

	public static final String DBMC_MC_KEY= "MC_KEY";
	
	public static final String DBMC_VALUE= "VALUE";
	
	/**
	 * Same text as LOCALE_ID above, so both constants name the same field or key.
	 */
	public static final String DBMC_LOCALE_ID= "LOCALE_ID";
	
	public static final String DBMC_IS_DELETED= "IS_DELETED";
	
//	Constant for Accessing toids and temp id 
	public static final String SPA_PROFILE_ATTRIBUTE_ID= "PROFILE_ATTRIBUTE_ID";
	
	public static final String SPA_ATTRIBUTE= "ATTRIBUTE";
	
	public static final String LF_VALIDATION_RULE_ID= "LF_VALIDATION_RULE_ID";

    public static final String SITE_DD_ID= "SITE_DD_ID";
		
	public static final String LOGIN_FORM_FIELD_ID= "LOGIN_FORM_FIELD_ID";

	public static final String LOGIN_FIELD_MAP_ID= "LOGIN_FIELD_MAP_ID";

	public static final String LOGIN_FIELD_ROW_ID= "LOGIN_FIELD_ROW_ID";
	
	public static final int MISC_CACHE_CLEANUP_INTERVAL_IN_SEC = 30;

	public static final String SITE_ID= "SITE_ID";
	/**
	 * Both values end in an underscore, unlike the other keys, so text appended to them stays
	 * separated.
	 */
	public static final String NAMESPACE_BINDINGS_BY_QUERY_KEY = "BINDINGS_BY_QUERY_KEY_";
	public static final String NAMESPACE_KEY_PARAM_NAMES_BY_QUERY = "KEY_PARAM_NAMES_BY_QUERY_";

	public static final String NOISE_WORD = "PAL.NOISE_WORD";
	public static final String POP_SITE_COUNTRY = "PAL.POP_SITE_COUNTRY";
	public static final String EXCLUSION_WORDS = "EXCLUSION_WORDS";
	public static final String CRC_EXCHANGE_RATE = "CRC_EXCHANGE_RATE";
}
