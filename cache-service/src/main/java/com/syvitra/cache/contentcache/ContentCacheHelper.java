/*
 * Keeps an in-memory content cache of reference tables, read through entity DAOs and stored as
 * concurrent maps under string keys in a shared LbrCache. init stores the shared collaborators,
 * then either restores the whole store from a serialized file or runs loadCache, which calls every
 * table loader in a fixed order and can write the store back to disk. Most loaders are
 * incremental: a static per-table watermark holds the newest created or updated time seen, the
 * next run queries only newer rows, and the cached maps are fetched, updated in place and put
 * back. The synchronized reload methods rerun one loader or the whole set, and reloadCache also
 * passes changed site ids to reindexing. Language and site attribute loads re-register database
 * change notifications when the reload type is dcn.
 */
package com.syvitra.cache.contentcache;

import com.syvitra.cache.LbrCache;
import com.syvitra.cache.utils.CacheUtils;
import com.syvitra.dom.entity.CobHlTxnCategory;
import com.syvitra.dom.entity.Country;
import com.syvitra.dom.entity.Country_;
import com.syvitra.dom.entity.CrcExchangeRate;
import com.syvitra.dom.entity.CrcExchangeRate_;
import com.syvitra.dom.entity.DbMessageCatalog;
import com.syvitra.dom.entity.DbMessageCatalog_;
import com.syvitra.dom.entity.FiLogo;
import com.syvitra.dom.entity.FiLogo_;
import com.syvitra.dom.entity.ImageContent;
import com.syvitra.dom.entity.Language;
import com.syvitra.dom.entity.LfValidationRule;
import com.syvitra.dom.entity.LfValidationRule_;
import com.syvitra.dom.entity.Locale;
import com.syvitra.dom.entity.Locale_;
import com.syvitra.dom.entity.LoginFieldMap;
import com.syvitra.dom.entity.LoginFieldMap_;
import com.syvitra.dom.entity.LoginFieldRow;
import com.syvitra.dom.entity.LoginFieldRow_;
import com.syvitra.dom.entity.LoginFieldType;
import com.syvitra.dom.entity.LoginFieldType_;
import com.syvitra.dom.entity.LoginForm;
import com.syvitra.dom.entity.LoginFormField;
import com.syvitra.dom.entity.LoginFormField_;
import com.syvitra.dom.entity.LoginForm_;
import com.syvitra.dom.entity.MeerkatMerchant;
import com.syvitra.dom.entity.MeerkatMerchant_;
import com.syvitra.dom.entity.NoiseWord;
import com.syvitra.dom.entity.NoiseWord_;
import com.syvitra.dom.entity.PopSiteCountry;
import com.syvitra.dom.entity.PopSiteCountry_;
import com.syvitra.dom.entity.ResponseCode;
import com.syvitra.dom.entity.Site;
import com.syvitra.dom.entity.SiteAttributes;
import com.syvitra.dom.entity.SiteDropDown;
import com.syvitra.dom.entity.SiteDropDown_;
import com.syvitra.dom.entity.SiteProfileAttribute;
import com.syvitra.dom.entity.SiteProfileAttribute_;
import com.syvitra.dom.entity.SiteSptdLocale;
import com.syvitra.dom.entity.SiteSptdLocale_;
import com.syvitra.dom.entity.Site_;
import com.syvitra.dom.entity.SumInfo;
import com.syvitra.dom.entity.SumInfoSiteIconMap;
import com.syvitra.dom.entity.SumInfoSiteIconMap_;
import com.syvitra.dom.entity.SumInfo_;
import com.syvitra.dom.entity.TransactionCategory;
import com.syvitra.framework.runtime.dao.Criteria;
import com.syvitra.framework.runtime.shared.dao.Enums.Op;
import com.syvitra.nextgen.logging.MessageController;
import com.syvitra.oracle.notifications.DBChangeNotification;
import com.syvitra.oracle.notifications.connection.OLTPOracleConnection;
import com.syvitra.oracle.notifications.listener.DBChangeNotificationListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

public class ContentCacheHelper {

	/**
	 * Backing store for every table map, assigned only in init. Before init, lookups return null,
	 * while the put, remove and size helpers dereference it and fail.
	 */
	private static LbrCache contentCache = null;
	private static final String FQCN = ContentCacheHelper.class.getName();
	/**
	 * Time to live passed by the three-argument puts; loaders that use the two-argument put do not
	 * pass it.
	 */
	private static int ttl;

	/**
	 * Used by the Language and site attribute loaders to unregister and re-register change
	 * notifications; those steps are skipped when it is null.
	 */
	private static DBChangeNotification dbChangeNotification;
	/** The oltp oracle connection. */
	private static OLTPOracleConnection oltpOracleConnection;
	/**
	 * Stored by init; the listener built there receives the same object.
	 */
	private static ContentCacheNotificationAction ccNotificationAction;
	/**
	 * Port argument passed with each notification register and unregister call.
	 */
	private static String oltp_oracle_dcn_port;
	/**
	 * Listener registered for PAL.LANGUAGE and PAL.SITE_ATTRIBUTES; it has to exist before the
	 * first load, so init builds it before loading.
	 */
	private static DBChangeNotificationListener ccListener;
	/**
	 * Only the exact value dcn turns on notification handling; any other value, or null, skips it.
	 */
	private static String reloadType;
	/**
	 * When true, init restores the store from the serialized file instead of querying the
	 * database.
	 */
	private static boolean readFromFile;
	/**
	 * When true, every loadCache run ends by writing the whole store to disk, reloads included.
	 */
	private static boolean serializeToFile;
	/**
	 * Joined directly to the file name with no separator added, so the value needs its own
	 * trailing separator.
	 */
	private static String serializationDir;

	/** Latest record loaded date for SITE_PROFILE_ATTRIBUTES. */
	private static List<Date> rowLastUpdatedListSiteProfileAttr = new ArrayList<Date>();
	/**
	 * Watermark for the incremental query. Null means the table was never loaded, so the next load
	 * reads the whole table; afterwards it holds the newest created or updated time seen. The same
	 * list and watermark pair repeats for each table below.
	 */
	private static Date maxRowUpdatedDateSiteProfileAttr = null;

	/** Latest record loaded date for LOGIN_FIELD_TYPE. */
	private static List<Date> rowLastUpdatedListLoginFieldType = new ArrayList<Date>();
	private static Date maxRowUpdatedDateLoginFieldType = null;

	/** Latest record loaded date for SITE. */
	private static List<Date> rowLastUpdatedListSite = new ArrayList<Date>();
	private static Date maxRowUpdatedDateSite = null;

	/** Latest record loaded date for SITE_SPTD_LOCALE. */
	private static List<Date> rowLastUpdatedListSiteSptdLocale = new ArrayList<Date>();
	private static Date maxRowUpdatedDateSiteSptdLocale = null;

	/** Latest record loaded date for LF_VALIDATION_RULES. */
	private static List<Date> rowLastUpdatedLfValidatinRules = new ArrayList<Date>();
	private static Date maxRowUpdatedDateLfValidationRule = null;

	/** Latest record loaded date for SITE_DROP_DOWN. */
	private static List<Date> rowLastUpdatedSiteDropDown = new ArrayList<Date>();
	private static Date maxRowUpdatedDateSiteDropDown = null;

	/** Latest record loaded date for LOGIN_FORM_FIELD. */
	private static List<Date> rowLastUpdatedLoginFormField = new ArrayList<Date>();
	private static Date maxRowUpdatedDateLoginFormField = null;

	/** Latest record loaded date for LOGIN_FIELD_MAP. */
	private static List<Date> rowLastUpdatedListLoginFieldMap = new ArrayList<Date>();
	private static Date maxRowUpdatedDateLoginFieldMap = null;

	/** Latest record loaded date for LOGIN_FIELD_ROW. */
	private static List<Date> rowLastUpdatedListLoginFieldRow = new ArrayList<Date>();
	private static Date maxRowUpdatedDateLoginFieldRow = null;

	/** Latest record loaded date for LOGIN_FORM. */
	private static List<Date> rowLastUpdatedListLoginForm = new ArrayList<Date>();
	private static Date maxRowUpdatedDateLoginForm = null;

	/** Latest record loaded date for LOCALE. */
	private static List<Date> rowLastUpdatedListLocale = new ArrayList<Date>();
	private static Date maxRowUpdatedDateLocale = null;

	/** Latest record loaded date for COUNTRY. */
	private static List<Date> rowLastUpdatedListCountry = new ArrayList<Date>();
	private static Date maxRowUpdatedDateCountry = null;

	/** Latest record loaded date for SUM_INFO. */
	private static List<Date> rowLastUpdatedListSumInfo = new ArrayList<Date>();
	private static Date maxRowUpdatedDateSumInfo = null;

	/** Latest record loaded date for FI_LOGO. */
	private static List<Date> rowLastUpdatedListFiLogo = new ArrayList<Date>();
	private static Date maxRowUpdatedDateFiLogo = null;

	/** Latest record loaded date for SUM_INFO_SITE_ICON_MAP. */
	private static List<Date> rowLastUpdatedSumInfoSiteIconMap = new ArrayList<Date>();
	private static Date maxRowUpdatedDateSumInfoSiteIconMap = null;

	/** Latest record loaded date for NOISE_WORD. */
	private static List<Date> rowLastUpdatedNoiseWord = new ArrayList<Date>();
	private static Date maxRowUpdatedDateNoiseWord = null;

	/** Latest record loaded date for EXCLUSION_WORD. */
	private static List<Date> rowLastUpdatedExclusionWords = new ArrayList<Date>();
	private static Date maxRowUpdatedDateExclusionWords = null;

	/**
	 * Newest-time values collected from PAL.POP_SITE_COUNTRY rows during one load, emptied by
	 * populateMaxRowUpdateDate when that load succeeds.
	 */
	private static List<Date> rowLastUpdatedPopSiteCountry = new ArrayList<Date>();
	/**
	 * Watermark for the popular site country rows; null until the first successful load.
	 */
	private static Date maxRowUpdatedDatePopSiteCountry = null;

	/**
	 * Exchange rate times are Long values, so this list feeds the Long overload of
	 * populateMaxRowUpdateDate.
	 */
	private static List<Long> rowLastUpdatedCrcExchangeRate = new ArrayList<Long>();
	/**
	 * Long watermark compared directly with the created and lastUpdated columns; null means the
	 * next load reads every non-deleted rate.
	 */
	private static Long maxRowUpdatedDateCrcExchangeRate = null;

	/**
	 * Prefix of message catalog keys; the exclusion word loader appends % to it for a LIKE match.
	 */
	private static final String EXCLUSION_WORD_KEY = "com.syvitra.db.exclusion_words.tag.";

	/**
	 * Initialize cache.
	 * 
	 * @param lbrCache
	 *            the lbrcache
	 * @param tTl
	 *            the time to live
	 * @param dbcn
	 *            the DBChangeNotification
	 * @param oltpC
	 *            the OLTPOracleConnection
	 * @param ccNotificationAction
	 *            the ccNotificationAction
	 * @param oltpDcnPort
	 *            the oltp oracle dcn port
	 * @param reloadType
	 *            the table reload configuration like dcn or schedule
	 * @param readFromFile
	 *            flag indicating if the data needs to read from serialized file
	 * @param serializeToFile
	 *            flag indicating if the data needs to serialized to a file
	 * @param serializationDir
	 *            the location of serialized file
	 */
	public static void init(LbrCache lbrCache, int tTl, DBChangeNotification dbcn, OLTPOracleConnection oltpC,
			ContentCacheNotificationAction ccNotificationAction, String oltpDcnPort, String reloadType,
			boolean readFromFile, boolean serializeToFile, String serializationDir) {
		MessageController.log(FQCN, 101L, "ContentCacheHelper:init:start::", 18);
		MessageController.log(FQCN, 102L, "ContentCacheHelper:init:modified version::", 18);
		// All shared state is assigned before any load, because the loaders read ttl, reloadType,
		// the notification objects and the file settings through these static fields.
		contentCache = lbrCache;
		ttl = tTl;
		ContentCacheHelper.dbChangeNotification = dbcn;
		ContentCacheHelper.oltpOracleConnection = oltpC;
		ContentCacheHelper.ccNotificationAction = ccNotificationAction;
		oltp_oracle_dcn_port = oltpDcnPort;
		ContentCacheHelper.reloadType = reloadType;
		ContentCacheHelper.readFromFile = readFromFile;
		ContentCacheHelper.serializeToFile = serializeToFile;
		ContentCacheHelper.serializationDir = serializationDir;
		// Built from the init arguments before loading, so the Language and site attribute loaders
		// can register it during this first run.
		ccListener = new DBChangeNotificationListener(ccNotificationAction, oltpC);

		// With readFromFile set, the database is queried only if restoring the file fails.
		// Watermarks are not part of the file and stay null, so the first reload after a file
		// start reads every table in full and makes no modifier calls.
		if (readFromFile) {
			loadCacheFromFile();
		} else {
			loadCache(false);
		}
		MessageController.log(FQCN, 103L, "ContentCacheHelper:init:end::", 18);
	}

	/**
	 * Load cache.
	 * 
	 * @param reload
	 *            the reload, requires reindex of site/sptd if set to true
	 */
	private static void loadCache(boolean reload) {
		MessageController.log(FQCN, 104L, "ContentCacheHelper:loadCache:start::", 18);
		// Loaders run one after another on the calling thread. Each catches its own errors, so the
		// rest still run, and a failed table keeps its old watermark and has the same range
		// queried again next time.
		loadSiteProfileAttributes();
		loadLfValidationRules();
		loadSiteDropDown();
		loadLoginFormField();
		loadLoginFieldMap();
		loadLoginFieldRow();
		loadLoginForm();
		loadLoginFieldType();
		loadLocales();
		loadCountry();
		loadLanguage();
		loadResponseCode();
		loadTransactionCategories();
		loadMeerkatMerchant();
		loadCobHlTxnCategory();

		// Ids of every site row read in this run: all sites on the first load, only new or changed
		// ones after that.
		Set<String> siteIDs = loadSiteCache();
		// Reindexing happens only on reloads; the initial load passes false, and an empty set
		// skips the call.
		if (reload && siteIDs.size() > 0) {
			// this will run only when reloadCCCache is called externally
			CacheUtils.invokeSiteReindexing(siteIDs);
		}

		// These are the site ids of supported-locale rows read in this run, so a site with several
		// changed rows appears once.
		Set<String> siteIDsForSptdLocale = loadSiteSptdLocaleCache();
		if (reload && siteIDsForSptdLocale.size() > 0) {
			// this will run only when reloadCCCache is called externally
			CacheUtils.invokeSiteReindexing(siteIDsForSptdLocale);
		}
		// Site attributes are read in full each time, so on a reload this set holds every site
		// with any attribute row, not only the changed ones.
		Set<String> siteIdsForSiteAttributes = loadSiteAttributesCache();
		if (reload && siteIdsForSiteAttributes.size() > 0) {
			// this will run only when reloadCCCache is called externally
			CacheUtils.invokeSiteAttributesReindexing(siteIdsForSiteAttributes);
		}

		// The remaining loaders return nothing, so their changes trigger no reindexing from here.
		loadSumInfoCache();
		loadFILogoCache();
		loadSumInfoSiteIconCache();
		loadNoiseWords();
		loadExclusionWords();
		loadPopSiteCountry();
		loadExchangeRates();

		// The file is written after all loaders finish, so it reflects this run's maps, including
		// on reloads.
		if (serializeToFile) {
			serializeCacheToFile();
		}
		MessageController.log(FQCN, 105L, "ContentCacheHelper:loadCache:end::", 18);
	}

	/**
	 * De-serializes the data from a file and loads it to cache
	 */
	private static void loadCacheFromFile() {
		try {
			long startTime = System.currentTimeMillis();
			// The path is the directory string followed directly by cccache.ser; the same path is
			// used for writing.
			File file = new File(serializationDir + "cccache.ser");
			try (ObjectInputStream oin = new ObjectInputStream(new FileInputStream(file))) {
				// The file holds one serialized Map, the whole store written by
				// serializeCacheToFile, and the unchecked cast depends on that.
				Map store = (Map) oin.readObject();
				// The restored map replaces the store as a whole. Watermarks and the
				// collected-date lists are not restored, so they stay empty or null.
				contentCache.setStore(store);
			}
			long endTime = System.currentTimeMillis();
			System.out.println("Content Cache Loaded From File in ms : " + (endTime - startTime));
		} catch (Exception exc) {
			// Any failure, such as a missing file, a read error or a failed cast, falls back to a
			// full database load, which may then write a fresh file if serializeToFile is set.
			exc.printStackTrace();
			loadCache(false);
		}
	}

	/**
	 * Serializes in-memory data to a file
	 */
	private static void serializeCacheToFile() {
		try {
			File file = new File(serializationDir + "cccache.ser");
			if (!file.exists()) {
				file.createNewFile();
			}
			// The output stream truncates and overwrites any existing file at this path.
			try (ObjectOutputStream oout = new ObjectOutputStream(new FileOutputStream(file))) {
				// Writes the store object itself, so every value in it has to be Serializable for
				// the write to succeed. Failures are only printed, and the in-memory cache is left
				// as it was.
				oout.writeObject(contentCache.getStore());
				oout.flush();
			}
		} catch (Exception exc) {
			exc.printStackTrace();
		}
	}

	/**
	 * Loads Site Profile Attributes from DB and supplies one hash map :
	 * 'ProfileAttributeId - SiteProfileAttributes Object'
	 */
	private static void loadSiteProfileAttributes() {
		try {
			MessageController.log(FQCN, 106L, "ContentCacheHelper:loadSiteProfileAttributes:start::", 18);

			// An empty Criteria selects all rows. Once a watermark exists, the two or conditions
			// below limit the query to rows created or updated after it.
			Criteria ctr = new Criteria();

			// If max row loaded date present then get all the records created after
			// latest loaded date
			if (maxRowUpdatedDateSiteProfileAttr != null) {
				// A new Date with the same instant is passed, so the criteria holds its own object
				// rather than the shared watermark field. The test is strictly greater, so a row
				// stamped exactly at the watermark is not read again.
				ctr.or(SiteProfileAttribute_.rowCreated, Op.gt,
						new Date(maxRowUpdatedDateSiteProfileAttr.getTime()));
				ctr.or(SiteProfileAttribute_.rowLastUpdated, Op.gt,
						new Date(maxRowUpdatedDateSiteProfileAttr.getTime()));
			}

			// Query result for this run; a null or empty list leaves the cached map as it is,
			// apart from being put back.
			List<SiteProfileAttribute> siteProfileAttributes = SiteProfileAttribute.DAO.getResult(ctr);
			// The map already in the cache is reused and updated in place, so entries from earlier
			// runs stay, and rows the query does not return are never removed here.
			ConcurrentHashMap<String, SiteProfileAttribute> siteProfileAttributeMap = (ConcurrentHashMap<String, SiteProfileAttribute>) getObjectFromStaticCache(
					"PAL.SITE_PROFILE_ATTRIBUTE");

			if (siteProfileAttributeMap == null) {
				siteProfileAttributeMap = new ConcurrentHashMap<String, SiteProfileAttribute>();
			}

			if (siteProfileAttributes != null && siteProfileAttributes.size() > 0) {
				for (SiteProfileAttribute siteProfileAttribute : siteProfileAttributes) {
					// Keyed by the id as text; a changed row replaces the earlier object with the
					// same id.
					siteProfileAttributeMap.put(siteProfileAttribute.getProfileAttributeId() + "", siteProfileAttribute);

					// Each row contributes its later timestamp. A row created at 9 and updated at
					// 12 adds 12; an update time that is equal or earlier adds the created time;
					// if one is null the other is used; if both are null nothing is added.
					if (siteProfileAttribute.getRowLastUpdated() != null
							&& siteProfileAttribute.getRowCreated() != null) {
						if (siteProfileAttribute.getRowLastUpdated().after(siteProfileAttribute.getRowCreated())) {
							rowLastUpdatedListSiteProfileAttr.add(siteProfileAttribute.getRowLastUpdated());
						} else {
							rowLastUpdatedListSiteProfileAttr.add(siteProfileAttribute.getRowCreated());
						}
					} else if (siteProfileAttribute.getRowLastUpdated() != null) {
						rowLastUpdatedListSiteProfileAttr.add(siteProfileAttribute.getRowLastUpdated());
					} else if (siteProfileAttribute.getRowCreated() != null) {
						rowLastUpdatedListSiteProfileAttr.add(siteProfileAttribute.getRowCreated());
					}
				}
			}

			MessageController.log(FQCN, 107L,
					"ContentCacheHelper:loadSiteProfileAttributes:siteProfileAttributeMap:size:"
							+ siteProfileAttributeMap.size(),
					18);
			// Puts the map back under the same key, passing ttl.
			putObjectInStaticCache("PAL.SITE_PROFILE_ATTRIBUTE", ttl, siteProfileAttributeMap);
			// Runs only after a successful put, so a failed run leaves the watermark unchanged and
			// the next run queries the same range again.
			maxRowUpdatedDateSiteProfileAttr = populateMaxRowUpdateDate(rowLastUpdatedListSiteProfileAttr,
					maxRowUpdatedDateSiteProfileAttr);
		} catch (Exception ex) {
			// Errors are logged and printed, not rethrown, so loadCache continues with the next
			// table.
			MessageController.log(FQCN, 108L,
					"ContentCacheHelper::loadSiteProfileAttributes::exception :: PAL.SITE_PROFILE_ATTRIBUTE::"
							+ ex.getMessage(),
					22);
			ex.printStackTrace();
		}
		MessageController.log(FQCN, 109L, "ContentCacheHelper:loadSiteProfileAttributes:end::", 18);
	}

	/**
	 * Populates Max row updated date from the given list and clears the list.
	 * 
	 * @param rowLastUpdatedList
	 *            the rowLastUpdatedList
	 * @param maxRowUpdatedDate
	 *            the maxRowUpdatedDate
	 * @return the maxRowUpdatedDate
	 */
	private static Date populateMaxRowUpdateDate(List<Date> rowLastUpdatedList, Date maxRowUpdatedDate) {
		// Sorting puts the latest Date last; for collected times 9, 12 and 11 the sorted list ends
		// with 12, which becomes the watermark.
		if (rowLastUpdatedList.size() > 0) {
			Collections.sort(rowLastUpdatedList);
		}

		if (rowLastUpdatedList.size() > 0) {
			// Only a non-empty list moves the watermark. An empty list, as when the query returned
			// no rows, returns the old value unchanged, null included.
			maxRowUpdatedDate = rowLastUpdatedList.get(rowLastUpdatedList.size() - 1);
		}

		// The list is static and reused by the next run, so clearing it here keeps old values from
		// counting again.
		rowLastUpdatedList.clear();
		MessageController.log(FQCN, 120L, "maxRowUpdatedDate:::" + maxRowUpdatedDate, 18);
		return maxRowUpdatedDate;
	}

	/**
	 * Populates Max row updated date from the given list and clears the list.
	 * 
	 * @param rowLastUpdatedList
	 *            the rowLastUpdatedList
	 * @param maxRowUpdatedDate
	 *            the maxRowUpdatedDate
	 * @return the maxRowUpdatedDate
	 */
	private static Long populateMaxRowUpdateDate(List<Long> rowLastUpdatedList, Long maxRowUpdatedDate) {
		// Same steps for Long values: collected 500, 900 and 700 give 900, and an empty list
		// returns the previous value.
		if (rowLastUpdatedList.size() > 0) {
			Collections.sort(rowLastUpdatedList);
		}

		if (rowLastUpdatedList.size() > 0) {
			maxRowUpdatedDate = rowLastUpdatedList.get(rowLastUpdatedList.size() - 1);
		}

		rowLastUpdatedList.clear();
		MessageController.log(FQCN, 120L, "maxRowUpdatedDate:::" + maxRowUpdatedDate, 18);
		return maxRowUpdatedDate;
	}

	/**
	 * Loads LF Validation Rules from DB and supplies HashMap lfValidationRules:
	 * 'LfValidationRuleId - lfValidationRulesObject' and HashMap
	 * loginFieldMapIdTolfValidRulesIdsMap : 'LfMapId -lfValidationRulesId(list)'
	 */
	private static void loadLfValidationRules() {
		MessageController.log(FQCN, 110L, "ContentCacheHelper:loadLfValidationRules:start::", 18);

		try {
			Criteria crt = new Criteria();
			// Rows come back ordered by loginFieldMapId descending, which sets the order in which
			// rule ids are appended to each map id's list.
			crt.descending(LfValidationRule.class, LfValidationRule_.loginFieldMapId);

			// If max row loaded date present then get all the records created after
			// latest loaded date
			if (maxRowUpdatedDateLfValidationRule != null) {
				crt.or(LfValidationRule_.rowCreated, Op.gt, new Date(maxRowUpdatedDateLfValidationRule.getTime()));
				crt.or(LfValidationRule_.rowLastUpdated, Op.gt,
						new Date(maxRowUpdatedDateLfValidationRule.getTime()));
			}

			// The result is iterated directly; a null result would throw and end up in the catch
			// block below.
			List<LfValidationRule> lfValidationRules = LfValidationRule.DAO.getResult(crt);
			ConcurrentHashMap<String, LfValidationRule> lfValidationRulesMap = (ConcurrentHashMap<String, LfValidationRule>) getObjectFromStaticCache(
					"PAL.LF_VALIDATION_RULE");
			if (lfValidationRulesMap == null) {
				lfValidationRulesMap = new ConcurrentHashMap<String, LfValidationRule>(); // lfValidationRuleId - lfValidationRulesObject
			}

			// Second map, from loginFieldMapId to the list of rule ids, also reused from the
			// cache.
			ConcurrentHashMap<String, List<String>> loginFieldMapIdTolfValidRulesIdsMap = (ConcurrentHashMap<String, List<String>>) getObjectFromStaticCache(
					"LF_MAP_TO_LF_VAL_RULES_ID_MAP"); // loginFieldMapId -lfValidationRulesId(list)

			if (loginFieldMapIdTolfValidRulesIdsMap == null) {
				loginFieldMapIdTolfValidRulesIdsMap = new ConcurrentHashMap<String, List<String>>();
			}

			for (LfValidationRule lfValidationRule : lfValidationRules) {
				// If it's reloadCache call then check if this record is modified or added
				// newly.
				if (maxRowUpdatedDateLfValidationRule != null && loginFieldMapIdTolfValidRulesIdsMap.size() > 0) {
					// Runs only on incremental runs once the index holds entries. It is called
					// before the puts below, so it sees the cache still holding the earlier
					// version of this row, if there was one.
					ContentCacheModifier.modifyExistingMappingsInLfValidatioRuleCache(lfValidationRule);
				}

				// Rule object by rule id; a repeated id replaces the earlier entry.
				lfValidationRulesMap.put(lfValidationRule.getLfValidationRuleId() + "", lfValidationRule);

				List<String> lfValidRulesIdList = null;
				// Reuses the existing list for this map id, or starts a new one; the list object
				// is changed in place, so the cached index sees the addition.
				if (loginFieldMapIdTolfValidRulesIdsMap.get(lfValidationRule.getLoginFieldMapId() + "") != null) {
					lfValidRulesIdList = loginFieldMapIdTolfValidRulesIdsMap
							.get(lfValidationRule.getLoginFieldMapId() + "");
				} else {
					lfValidRulesIdList = new ArrayList<String>();
				}
				// The id is appended without checking whether the list already holds it.
				lfValidRulesIdList.add(lfValidationRule.getLfValidationRuleId() + "");

				loginFieldMapIdTolfValidRulesIdsMap.put(lfValidationRule.getLoginFieldMapId() + "",
						lfValidRulesIdList);

				// Watermark candidate chosen the same way as in loadSiteProfileAttributes.
				if (lfValidationRule.getRowLastUpdated() != null && lfValidationRule.getRowCreated() != null) {
					// If lastUpdated date present then get the latest date
					if (lfValidationRule.getRowLastUpdated().after(lfValidationRule.getRowCreated())) {
						rowLastUpdatedLfValidatinRules.add(lfValidationRule.getRowLastUpdated());
					} else {
						rowLastUpdatedLfValidatinRules.add(lfValidationRule.getRowCreated());
					}
				} else if (lfValidationRule.getRowLastUpdated() != null) {
					rowLastUpdatedLfValidatinRules.add(lfValidationRule.getRowLastUpdated());
				} else if (lfValidationRule.getRowCreated() != null) {
					rowLastUpdatedLfValidatinRules.add(lfValidationRule.getRowCreated());
				}
			}

			// Both maps are put back before the watermark advances.
			putObjectInStaticCache("PAL.LF_VALIDATION_RULE", ttl, lfValidationRulesMap);
			putObjectInStaticCache("LF_MAP_TO_LF_VAL_RULES_ID_MAP", ttl, loginFieldMapIdTolfValidRulesIdsMap);
			maxRowUpdatedDateLfValidationRule = populateMaxRowUpdateDate(rowLastUpdatedLfValidatinRules,
					maxRowUpdatedDateLfValidationRule);

			MessageController.log(FQCN, 111L,
					"ContentCacheHelper:loadLfValidationRules:lfValidationRulesMap:size:" + lfValidationRulesMap.size(),
					18);
			MessageController.log(FQCN, 112L,
					"ContentCacheHelper:loadLfValidationRules:loginFieldMapIdTolfValidRulesIdsMap:size:"
							+ loginFieldMapIdTolfValidRulesIdsMap.size(),
					18);
		} catch (Exception ex) {
			MessageController.log(FQCN, 113L,
					"ContentCacheHelper::loadLfValidationRules::exception :: PAL.LF_VALIDATION_RULE::"
							+ ex.getMessage(),
					22);
			ex.printStackTrace();
		}
		MessageController.log(FQCN, 114L, "ContentCacheHelper:loadLfValidationRules:end::", 18);
	}

	/**
	 * Loads Site Drop Down from DB and supplies HashMap siteDropDownMap :
	 * 'siteDdId - siteDropDownObject' and HashMap loginFieldMapIdToSiteDDIdsMap :
	 * 'loginFieldMapId - siteDdId(list)'
	 */
	private static void loadSiteDropDown() {
		MessageController.log(FQCN, 115L, "ContentCacheHelper:loadSiteDropDown:start::", 18);

		try {
			Criteria crt = new Criteria();
			// Ordered by loginFieldMapId descending, so on a full load each map id's list fills in
			// that query order.
			crt.descending(SiteDropDown.class, SiteDropDown_.loginFieldMapId);

			// If max row loaded date present then get all the records created after
			// latest loaded date
			if (maxRowUpdatedDateSiteDropDown != null) {
				crt.or(SiteDropDown_.rowCreated, Op.gt, new Date(maxRowUpdatedDateSiteDropDown.getTime()));
				crt.or(SiteDropDown_.rowLastUpdated, Op.gt, new Date(maxRowUpdatedDateSiteDropDown.getTime()));
			}

			List<SiteDropDown> siteDropDowns = SiteDropDown.DAO.getResult(crt);

			ConcurrentHashMap<String, SiteDropDown> siteDropDownMap = (ConcurrentHashMap<String, SiteDropDown>) getObjectFromStaticCache(
					"PAL.SITE_DROP_DOWN");

			if (siteDropDownMap == null) {
				siteDropDownMap = new ConcurrentHashMap<String, SiteDropDown>();
			}

			ConcurrentHashMap<String, List<String>> loginFieldMapIdToSiteDDIdsMap = (ConcurrentHashMap<String, List<String>>) getObjectFromStaticCache(
					"SITE_DROP_DOWN_IDS");

			if (loginFieldMapIdToSiteDDIdsMap == null) {
				loginFieldMapIdToSiteDDIdsMap = new ConcurrentHashMap<String, List<String>>(); // loginFieldMapId -
																								// siteDdId(list)
			}

			for (SiteDropDown siteDropDown : siteDropDowns) {
				// If it's reloadCache call then check if this record is modified or added
				// newly.
				if (maxRowUpdatedDateSiteDropDown != null && loginFieldMapIdToSiteDDIdsMap.size() > 0) {
					// Called before siteDropDownMap and the id list change, and only on
					// incremental runs with a non-empty index.
					ContentCacheModifier.modifyExistingMappingsInSiteDropDownCache(siteDropDown);
				}

				// Keyed by siteDdId as text; a repeated id replaces the stored row.
				siteDropDownMap.put(siteDropDown.getSiteDdId() + "", siteDropDown);

				List<String> loginFieldMapIdToSiteDDIds = null;
				// Groups drop-down ids under their loginFieldMapId; rows 7 and 9 with map id 3
				// give the entry 3 -> [7, 9], in query order.
				if (loginFieldMapIdToSiteDDIdsMap.get(siteDropDown.getLoginFieldMapId() + "") != null) {
					loginFieldMapIdToSiteDDIds = loginFieldMapIdToSiteDDIdsMap
							.get(siteDropDown.getLoginFieldMapId() + "");
				} else {
					loginFieldMapIdToSiteDDIds = new ArrayList<String>();
				}

				loginFieldMapIdToSiteDDIds.add(siteDropDown.getSiteDdId() + "");
				loginFieldMapIdToSiteDDIdsMap.put(siteDropDown.getLoginFieldMapId() + "", loginFieldMapIdToSiteDDIds);

				if (siteDropDown.getRowLastUpdated() != null && siteDropDown.getRowCreated() != null) {
					// If lastUpdated date present then get the latest date

					if (siteDropDown.getRowLastUpdated().after(siteDropDown.getRowCreated())) {
						rowLastUpdatedSiteDropDown.add(siteDropDown.getRowLastUpdated());
					} else {
						rowLastUpdatedSiteDropDown.add(siteDropDown.getRowCreated());
					}
				} else if (siteDropDown.getRowLastUpdated() != null) {
					rowLastUpdatedSiteDropDown.add(siteDropDown.getRowLastUpdated());
				} else if (siteDropDown.getRowCreated() != null) {
					rowLastUpdatedSiteDropDown.add(siteDropDown.getRowCreated());
				}
			}

			// Object map by id plus id lists by parent key, both stored with ttl.
			putObjectInStaticCache("PAL.SITE_DROP_DOWN", ttl, siteDropDownMap);
			putObjectInStaticCache("SITE_DROP_DOWN_IDS", ttl, loginFieldMapIdToSiteDDIdsMap);
			maxRowUpdatedDateSiteDropDown = populateMaxRowUpdateDate(rowLastUpdatedSiteDropDown,
					maxRowUpdatedDateSiteDropDown);

		} catch (Exception ex) {
			// On failure only the log entry is written, and the watermark keeps its old value.
			MessageController.log(FQCN, 115L,
					"ContentCacheHelper::loadSiteDropDown::exception :: PAL.SITE_DROP_DOWN::" + ex.getMessage(), 22);
			ex.getMessage();
		}
		MessageController.log(FQCN, 116L, "ContentCacheHelper:loadSiteDropDown:end::", 18);
	}

	/**
	 * Loads Login Form Fields from DB and supplies HashMap loginFormFieldMap :
	 * 'loginFormFieldId - loginFormFieldObject' and HashMap
	 * formIdToformFieldIdsMap : 'LoginFormId - LoginFormFieldId(list)'
	 */
	private static void loadLoginFormField() {
		MessageController.log(FQCN, 117L, "ContentCacheHelper:loadLoginFormField:start::", 18);

		try {
			// No sort order is set here, so ids in each form's list follow whatever order the
			// query returns.
			Criteria crt = new Criteria();

			// If max row loaded date present then get all the records created after
			// latest loaded date
			if (maxRowUpdatedDateLoginFormField != null) {
				crt.or(LoginFormField_.rowCreated, Op.gt, new Date(maxRowUpdatedDateLoginFormField.getTime()));
				crt.or(LoginFormField_.rowLastUpdated, Op.gt, new Date(maxRowUpdatedDateLoginFormField.getTime()));
			}

			List<LoginFormField> loginFormFields = LoginFormField.DAO.getResult(crt);
			ConcurrentHashMap<String, LoginFormField> loginFormFieldMap = (ConcurrentHashMap<String, LoginFormField>) getObjectFromStaticCache(
					"PAL.LOGIN_FORM_FIELD");

			if (loginFormFieldMap == null) {
				loginFormFieldMap = new ConcurrentHashMap<String, LoginFormField>(); // loginFormFieldId -
																						// loginFormFieldObject
			}

			ConcurrentHashMap<String, List<String>> formIdToformFieldIdsMap = (ConcurrentHashMap<String, List<String>>) getObjectFromStaticCache(
					"LOGIN_FORM_FIELD_IDS");

			if (formIdToformFieldIdsMap == null) {
				formIdToformFieldIdsMap = new ConcurrentHashMap<String, List<String>>(); // loginFormId - loginFormFieldId(list)
			}

			for (LoginFormField loginFormField : loginFormFields) {
				// If it's reloadCache call then check if this record is modified or added
				// newly.
				if (maxRowUpdatedDateLoginFormField != null && formIdToformFieldIdsMap.size() > 0) {
					// Runs before this field's entries are written, only on incremental runs with
					// a non-empty form index.
					ContentCacheModifier.modifyExistingMappingsInLoginFormFieldCache(loginFormField);
				}

				loginFormFieldMap.put(loginFormField.getLoginFormFieldId() + "", loginFormField);

				List<String> loginFormFieldIds = null;
				// Looks up the list for this field's loginFormId; a missing key starts a new list.
				if (formIdToformFieldIdsMap.get(loginFormField.getLoginFormId() + "") != null) {
					loginFormFieldIds = formIdToformFieldIdsMap.get(loginFormField.getLoginFormId() + "");
				} else {
					loginFormFieldIds = new ArrayList<String>();
				}

				// Fields 21 and 22 of form 5 give 5 -> [21, 22]; nothing here checks whether an id
				// is already in the list.
				loginFormFieldIds.add(loginFormField.getLoginFormFieldId() + "");
				formIdToformFieldIdsMap.put(loginFormField.getLoginFormId() + "", loginFormFieldIds);

				if (loginFormField.getRowLastUpdated() != null && loginFormField.getRowCreated() != null) {
					// If lastUpdated date present then get the latest date
					if (loginFormField.getRowLastUpdated().after(loginFormField.getRowCreated())) {
						rowLastUpdatedLoginFormField.add(loginFormField.getRowLastUpdated());
					} else {
						rowLastUpdatedLoginFormField.add(loginFormField.getRowCreated());
					}
				} else if (loginFormField.getRowLastUpdated() != null) {
					rowLastUpdatedLoginFormField.add(loginFormField.getRowLastUpdated());
				} else if (loginFormField.getRowCreated() != null) {
					rowLastUpdatedLoginFormField.add(loginFormField.getRowCreated());
				}
			}

			// Stored under PAL.LOGIN_FORM_FIELD and LOGIN_FORM_FIELD_IDS with ttl.
			putObjectInStaticCache("PAL.LOGIN_FORM_FIELD", ttl, loginFormFieldMap);
			putObjectInStaticCache("LOGIN_FORM_FIELD_IDS", ttl, formIdToformFieldIdsMap);
			maxRowUpdatedDateLoginFormField = populateMaxRowUpdateDate(rowLastUpdatedLoginFormField,
					maxRowUpdatedDateLoginFormField);
		} catch (Exception ex) {
			MessageController.log(FQCN, 118L,
					"ContentCacheHelper::loadLoginFormField::exception :: PAL.LOGIN_FORM_FIELD::" + ex.getMessage(),
					22);
			ex.printStackTrace();
		}
		MessageController.log(FQCN, 119L, "ContentCacheHelper:loadLoginFormField:end::", 18);
	}

	/**
	 * Loads Login Field Map from DB and supplies HashMap loginFieldMap_Map :
	 * 'loginFieldMapId - loginFieldMapObject' and HashMap fieldRowIdToFieldMapIds :
	 * 'LoginFieldRowIdField - loginFieldMapIds(list)'
	 */
	private static void loadLoginFieldMap() {
		MessageController.log(FQCN, 120L, "ContentCacheHelper:loadLoginFieldMap:start::", 18);

		try {
			Criteria crt = new Criteria();
			// Primary order is loginFieldMapId descending, with loginFieldRowId descending as the
			// second sort key.
			crt.descending(LoginFieldMap.class, LoginFieldMap_.loginFieldMapId);
			crt.descending(LoginFieldMap.class, LoginFieldMap_.loginFieldRowId);

			// If max row loaded date present then get all the records created after
			// latest loaded date
			if (maxRowUpdatedDateLoginFieldMap != null) {
				crt.or(LoginFieldMap_.rowCreated, Op.gt, new Date(maxRowUpdatedDateLoginFieldMap.getTime()));
				crt.or(LoginFieldMap_.rowLastUpdated, Op.gt, new Date(maxRowUpdatedDateLoginFieldMap.getTime()));
			}

			List<LoginFieldMap> loginFieldMaps = LoginFieldMap.DAO.getResult(crt);
			ConcurrentHashMap<String, LoginFieldMap> loginFieldMap_Map = (ConcurrentHashMap<String, LoginFieldMap>) getObjectFromStaticCache(
					"PAL.LOGIN_FIELD_MAP");

			if (loginFieldMap_Map == null) {
				loginFieldMap_Map = new ConcurrentHashMap<String, LoginFieldMap>(); // LoginFieldMapId - loginFieldMapObject
			}

			ConcurrentHashMap<String, List<String>> fieldRowIdToFieldMapIds = (ConcurrentHashMap<String, List<String>>) getObjectFromStaticCache(
					"LOGIN_FIELD_ROWID_TO_LOGIN_FIELD_MAPIDS"); // LoginFieldRowIdField - loginFieldMapId(list)

			if (fieldRowIdToFieldMapIds == null) {
				fieldRowIdToFieldMapIds = new ConcurrentHashMap<String, List<String>>();
			}

			for (LoginFieldMap loginFieldMap : loginFieldMaps) {
				// If it's reloadCache call then check if this record is modified or added
				// newly.
				if (maxRowUpdatedDateLoginFieldMap != null && fieldRowIdToFieldMapIds.size() > 0) {
					// Precedes the writes below, only on incremental runs once the row index is
					// non-empty.
					ContentCacheModifier.modifyExistingMappingsInLoginFieldMapCache(loginFieldMap);
				}

				// Map object keyed by its own id as text.
				loginFieldMap_Map.put(loginFieldMap.getLoginFieldMapId() + "", loginFieldMap);

				List<String> fieldMapIds = null;
				// Index from loginFieldRowId to map ids. Because rows arrive in descending map id
				// order, a full load fills each list in descending order; maps 40 and 35 on row 2
				// give 2 -> [40, 35].
				if (fieldRowIdToFieldMapIds.get(loginFieldMap.getLoginFieldRowId() + "") != null) {
					fieldMapIds = fieldRowIdToFieldMapIds.get(loginFieldMap.getLoginFieldRowId() + "");
				} else {
					fieldMapIds = new ArrayList<String>();
				}

				fieldMapIds.add(loginFieldMap.getLoginFieldMapId() + "");
				fieldRowIdToFieldMapIds.put(loginFieldMap.getLoginFieldRowId() + "", fieldMapIds);

				if (loginFieldMap.getRowLastUpdated() != null && loginFieldMap.getRowCreated() != null) {
					// If lastUpdated date present then get the latest date

					if (loginFieldMap.getRowLastUpdated().after(loginFieldMap.getRowCreated())) {
						rowLastUpdatedListLoginFieldMap.add(loginFieldMap.getRowLastUpdated());
					} else {
						rowLastUpdatedListLoginFieldMap.add(loginFieldMap.getRowCreated());
					}
				} else if (loginFieldMap.getRowLastUpdated() != null) {
					rowLastUpdatedListLoginFieldMap.add(loginFieldMap.getRowLastUpdated());
				} else if (loginFieldMap.getRowCreated() != null) {
					rowLastUpdatedListLoginFieldMap.add(loginFieldMap.getRowCreated());
				}

			}

			// Both maps are stored with ttl before the watermark advances.
			putObjectInStaticCache("PAL.LOGIN_FIELD_MAP", ttl, loginFieldMap_Map);
			putObjectInStaticCache("LOGIN_FIELD_ROWID_TO_LOGIN_FIELD_MAPIDS", ttl, fieldRowIdToFieldMapIds);
			maxRowUpdatedDateLoginFieldMap = populateMaxRowUpdateDate(rowLastUpdatedListLoginFieldMap,
					maxRowUpdatedDateLoginFieldMap);

		} catch (Exception ex) {
			MessageController.log(FQCN, 121L,
					"ContentCacheHelper::loadLoginFieldMap::exception :: PAL.LOGIN_FIELD_MAP::" + ex.getMessage(),
					22);
			ex.printStackTrace();
		}
		MessageController.log(FQCN, 122L, "ContentCacheHelper:loadLoginFieldMap:end::", 18);
	}

	/**
	 * Loads Login Field Row from DB and supplies HashMap loginFieldRowMap : 
	 * 'loginFieldRowId - LoginFieldRowObject'
	 */
	private static void loadLoginFieldRow() {
		MessageController.log(FQCN, 123L, "ContentCacheHelper:loadLoginFieldRow:start::", 18);

		try {
			// Same incremental filter as the other loaders, on LoginFieldRow's created and updated
			// columns.
			Criteria crt = new Criteria();

			// If max row loaded date present then get all the records created after
			// latest loaded date
			if (maxRowUpdatedDateLoginFieldRow != null) {
				crt.or(LoginFieldRow_.rowCreated, Op.gt, new Date(maxRowUpdatedDateLoginFieldRow.getTime()));
				crt.or(LoginFieldRow_.rowLastUpdated, Op.gt, new Date(maxRowUpdatedDateLoginFieldRow.getTime()));
			}

			List<LoginFieldRow> loginFieldRows = LoginFieldRow.DAO.getResult(crt);
			ConcurrentHashMap<String, LoginFieldRow> loginFieldRowMap = (ConcurrentHashMap<String, LoginFieldRow>) getObjectFromStaticCache(
					"PAL.LOGIN_FIELD_ROW");

			if (loginFieldRowMap == null) {
				loginFieldRowMap = new ConcurrentHashMap<String, LoginFieldRow>(); // LoginFieldRowId - LoginFieldRowObject
			}

			// Single map from row id to row, with no secondary index and no ContentCacheModifier
			// call for this table.
			for (LoginFieldRow loginFieldRow : loginFieldRows) {
				loginFieldRowMap.put(loginFieldRow.getLoginFieldRowId() + "", loginFieldRow);

				if (loginFieldRow.getRowLastUpdated() != null && loginFieldRow.getRowCreated() != null) {
					// If lastUpdated date present then get the latest date
					if (loginFieldRow.getRowLastUpdated().after(loginFieldRow.getRowCreated())) {
						rowLastUpdatedListLoginFieldRow.add(loginFieldRow.getRowLastUpdated());
					} else {
						rowLastUpdatedListLoginFieldRow.add(loginFieldRow.getRowCreated());
					}
				} else if (loginFieldRow.getRowLastUpdated() != null) {
					rowLastUpdatedListLoginFieldRow.add(loginFieldRow.getRowLastUpdated());
				} else if (loginFieldRow.getRowCreated() != null) {
					rowLastUpdatedListLoginFieldRow.add(loginFieldRow.getRowCreated());
				}
			}

			// Stored with ttl; the watermark then moves to the latest time collected above.
			putObjectInStaticCache("PAL.LOGIN_FIELD_ROW", ttl, loginFieldRowMap);
			maxRowUpdatedDateLoginFieldRow = populateMaxRowUpdateDate(rowLastUpdatedListLoginFieldRow,
					maxRowUpdatedDateLoginFieldRow);

		} catch (Exception ex) {
			MessageController.log(FQCN, 124L,
					"ContentCacheHelper::loadLoginFieldRow::exception :: PAL.LOGIN_FIELD_ROW::" + ex.getMessage(),
					22);
			ex.printStackTrace();
		}
		MessageController.log(FQCN, 125L, "ContentCacheHelper:loadLoginFieldRow:end::", 18);
	}

	/**
	 * Loads Login Form from DB and supplies HashMap loginFormMap : 
	 * 'LoginFormId - LoginFormObject'
	 */
	private static void loadLoginForm() {
		MessageController.log(FQCN, 126L, "ContentCacheHelper:loadLoginForm:start::", 18);

		try {
			Criteria crt = new Criteria();

			// If max row loaded date present then get all the records created after
			// latest loaded date
			if (maxRowUpdatedDateLoginForm != null) {
				crt.or(LoginForm_.rowCreated, Op.gt, new Date(maxRowUpdatedDateLoginForm.getTime()));
				crt.or(LoginForm_.rowLastUpdated, Op.gt, new Date(maxRowUpdatedDateLoginForm.getTime()));
			}

			List<LoginForm> loginForms = LoginForm.DAO.getResult(crt);
			ConcurrentHashMap<String, LoginForm> loginFormMap = (ConcurrentHashMap<String, LoginForm>) getObjectFromStaticCache(
					"PAL.LOGIN_FORM");

			if (loginFormMap == null) {
				loginFormMap = new ConcurrentHashMap<String, LoginForm>(); // LoginFormId - LoginFormObject
			}

			// Only one map, form id to form, and no modifier call; a changed form replaces its
			// entry.
			for (LoginForm loginForm : loginForms) {
				loginFormMap.put(loginForm.getLoginFormId() + "", loginForm);

				if (loginForm.getRowLastUpdated() != null && loginForm.getRowCreated() != null) {
					// If lastUpdated date present then get the latest date
					if (loginForm.getRowLastUpdated().after(loginForm.getRowCreated())) {
						rowLastUpdatedListLoginForm.add(loginForm.getRowLastUpdated());
					} else {
						rowLastUpdatedListLoginForm.add(loginForm.getRowCreated());
					}
				} else if (loginForm.getRowLastUpdated() != null) {
					rowLastUpdatedListLoginForm.add(loginForm.getRowLastUpdated());
				} else if (loginForm.getRowCreated() != null) {
					rowLastUpdatedListLoginForm.add(loginForm.getRowCreated());
				}
			}

			putObjectInStaticCache("PAL.LOGIN_FORM", ttl, loginFormMap);
			maxRowUpdatedDateLoginForm = populateMaxRowUpdateDate(rowLastUpdatedListLoginForm,
					maxRowUpdatedDateLoginForm);

		} catch (Exception ex) {
			MessageController.log(FQCN, 127L,
					"ContentCacheHelper::loadLoginForm::exception :: PAL.LOGIN_FORM::" + ex.getMessage(), 22);
			ex.printStackTrace();
		}
		MessageController.log(FQCN, 128L, "ContentCacheHelper:loadLoginForm:end::", 18);
	}

	/**
	 * Loads Login Field Type from DB and supplies Map loginFieldTypeMap :
	 * 'loginFieldTypeId - loginFieldTypeObject'
	 */
	private static void loadLoginFieldType() {
		MessageController.log(FQCN, 129L, "ContentCacheHelper:loadLoginFieldType:start::", 18);

		try {
			Criteria crt = new Criteria();

			// If max row loaded date present then get all the records created after
			// latest loaded date
			if (maxRowUpdatedDateLoginFieldType != null) {
				crt.or(LoginFieldType_.rowCreated, Op.gt, new Date(maxRowUpdatedDateLoginFieldType.getTime()));
				crt.or(LoginFieldType_.rowLastUpdated, Op.gt, new Date(maxRowUpdatedDateLoginFieldType.getTime()));
			}

			List<LoginFieldType> listLoginField = LoginFieldType.DAO.getResult(crt);

			ConcurrentHashMap<String, LoginFieldType> loginFieldTypeMap = (ConcurrentHashMap<String, LoginFieldType>) getObjectFromStaticCache(
					"PAL.LOGIN_FIELD_TYPE");

			if (loginFieldTypeMap == null) {
				loginFieldTypeMap = new ConcurrentHashMap<String, LoginFieldType>(); // loginFieldTypeId - loginFieldTypeObject
			}

			for (LoginFieldType loginFieldType : listLoginField) {
				// Keyed by getId() as text; no secondary index or modifier call for field types.
				loginFieldTypeMap.put(loginFieldType.getId() + "", loginFieldType);

				if (loginFieldType.getRowLastUpdated() != null && loginFieldType.getRowCreated() != null) {
					// If lastUpdated date present then get the latest date
					if (loginFieldType.getRowLastUpdated().after(loginFieldType.getRowCreated())) {
						rowLastUpdatedListLoginFieldType.add(loginFieldType.getRowLastUpdated());
					} else {
						rowLastUpdatedListLoginFieldType.add(loginFieldType.getRowCreated());
					}
				} else if (loginFieldType.getRowLastUpdated() != null) {
					rowLastUpdatedListLoginFieldType.add(loginFieldType.getRowLastUpdated());
				} else if (loginFieldType.getRowCreated() != null) {
					rowLastUpdatedListLoginFieldType.add(loginFieldType.getRowCreated());
				}
			}

			// Stored through the two-argument put, without the ttl used by the loaders above.
			putObjectInStaticCache("PAL.LOGIN_FIELD_TYPE", loginFieldTypeMap);
			maxRowUpdatedDateLoginFieldType = populateMaxRowUpdateDate(rowLastUpdatedListLoginFieldType,
					maxRowUpdatedDateLoginFieldType);

		} catch (Exception ex) {
			MessageController.log(FQCN, 130L,
					"ContentCacheHelper::loadLoginFieldType::exception :: PAL.LOGIN_FIELD_TYPE::" + ex.getMessage(),
					22);
			ex.printStackTrace();
		}
		MessageController.log(FQCN, 131L, "ContentCacheHelper:loadLoginFieldType:end::", 18);
	}

	/**
	 * Loads Locale from DB and supplies Map localeMap : 'LocaleId - Locale' and
	 * Map localeKeyToIdMap : 'KEY - LocaleId'
	 */
	private static void loadLocales() {
		MessageController.log(FQCN, 132L, "ContentCacheHelper:loadLocales:start::", 18);
		try {
			Criteria crt = new Criteria();
			// If max row loaded date present then get all the records created after
			// latest loaded date
			if (maxRowUpdatedDateLocale != null) {
				crt.or(Locale_.rowCreated, Op.gt, new Date(maxRowUpdatedDateLocale.getTime()));
				crt.or(Locale_.rowLastUpdated, Op.gt, new Date(maxRowUpdatedDateLocale.getTime()));
			}

			List<Locale> locales = Locale.DAO.getResult(crt);

			// Both maps come from the cache and are updated in place: one by locale id, one from
			// locale key to locale id.
			ConcurrentHashMap<String, Locale> localeMap = (ConcurrentHashMap<String, Locale>) getObjectFromStaticCache("PAL.LOCALE");
			ConcurrentHashMap<String, String> localeKeyToIdMap = (ConcurrentHashMap<String, String>) getObjectFromStaticCache(
					"LOCALE_BY_KEY");

			if (localeKeyToIdMap == null) {
				localeKeyToIdMap = new ConcurrentHashMap<String, String>(); // localeKey - localeId
			}

			if (localeMap == null) {
				localeMap = new ConcurrentHashMap<String, Locale>(); // localeId - Locale
			}

			for (Locale locale : locales) {
				// If it's reloadCache call then check if this record is modified or added
				// newly.
				if (maxRowUpdatedDateLocale != null && localeKeyToIdMap.size() > 0) {
					// Called before either map changes, and only on incremental runs with a
					// non-empty key map, so it sees the previous entries for this locale.
					ContentCacheModifier.modifyExistingMappingsInLocaleCache(locale);
				}

				localeMap.put(locale.getLocaleId() + "", locale);
				// Keys map to ids as text; if two locales share a key, the one read last wins.
				// This line does not remove a key a locale used before.
				localeKeyToIdMap.put(locale.getLocaleKey(), locale.getLocaleId() + "");

				if (locale.getRowLastUpdated() != null && locale.getRowCreated() != null) {
					// If lastUpdated date present then get the latest date
					if (locale.getRowLastUpdated().after(locale.getRowCreated())) {
						rowLastUpdatedListLocale.add(locale.getRowLastUpdated());
					} else {
						rowLastUpdatedListLocale.add(locale.getRowCreated());
					}
				} else if (locale.getRowLastUpdated() != null) {
					rowLastUpdatedListLocale.add(locale.getRowLastUpdated());
				} else if (locale.getRowCreated() != null) {
					rowLastUpdatedListLocale.add(locale.getRowCreated());
				}
			}

			// Both locale maps are stored without ttl.
			putObjectInStaticCache("PAL.LOCALE", localeMap);
			putObjectInStaticCache("LOCALE_BY_KEY", localeKeyToIdMap);
			maxRowUpdatedDateLocale = populateMaxRowUpdateDate(rowLastUpdatedListLocale, maxRowUpdatedDateLocale);

		} catch (Exception ex) {
			MessageController.log(FQCN, 133L,
					"ContentCacheHelper::loadLocales::exception :: PAL.LOCALE::" + ex.getMessage(), 22);
			ex.printStackTrace();
		}
		MessageController.log(FQCN, 134L, "ContentCacheHelper:loadLocales:end::", 18);
	}

	/**
	 * Gets Country from DB and supplies Map countryMap : 'CountryId - CountryObject'
	 */
	private static void loadCountry() {
		MessageController.log(FQCN, 135L, "ContentCacheHelper:loadCountry:start::", 18);
		try {
			Criteria crt = new Criteria();

			// If max row loaded date present then get all the records created after
			// latest loaded date
			if (maxRowUpdatedDateCountry != null) {
				crt.or(Country_.rowCreated, Op.gt, new Date(maxRowUpdatedDateCountry.getTime()));
				crt.or(Country_.rowLastUpdated, Op.gt, new Date(maxRowUpdatedDateCountry.getTime()));
			}

			// Incremental like the others; the result list is iterated without a null check.
			List<Country> countryList = Country.DAO.getResult(crt);
			ConcurrentHashMap<String, Country> countryMap = (ConcurrentHashMap<String, Country>) getObjectFromStaticCache(
					"PAL.COUNTRY");

			if (countryMap == null) {
				countryMap = new ConcurrentHashMap<String, Country>();
			}

			for (Country country : countryList) {
				// Country by id as text, with no secondary index and no modifier call.
				countryMap.put(country.getCountryId() + "", country);

				if (country.getRowLastUpdated() != null && country.getRowCreated() != null) {
					// If lastUpdated date present then get the latest date

					if (country.getRowLastUpdated().after(country.getRowCreated())) {
						rowLastUpdatedListCountry.add(country.getRowLastUpdated());
					} else {
						rowLastUpdatedListCountry.add(country.getRowCreated());
					}
				} else if (country.getRowLastUpdated() != null) {
					rowLastUpdatedListCountry.add(country.getRowLastUpdated());
				} else if (country.getRowCreated() != null) {
					rowLastUpdatedListCountry.add(country.getRowCreated());
				}
			}

			// Stored without ttl, after which the watermark advances and the size is logged.
			putObjectInStaticCache("PAL.COUNTRY", countryMap);
			maxRowUpdatedDateCountry = populateMaxRowUpdateDate(rowLastUpdatedListCountry, maxRowUpdatedDateCountry);
			MessageController.log(FQCN, 136L, "countryMap::.size():::::::::::" + countryMap.size(), 18);

		} catch (Exception ex) {
			MessageController.log(FQCN, 137L,
					"ContentCacheHelper::loadCountry::exception :: PAL.COUNTRY::" + ex.getMessage(), 22);
			ex.printStackTrace();
		}
		MessageController.log(FQCN, 138L, "ContentCacheHelper:loadCountry:end::", 18);
	}
	
	/**
	 * Gets TransactionCategories from DB and supplies Map categoryMap : 'TransactionCategoryName - TransactionCategoryObject'
	 */
	private static void loadTransactionCategories() {
		MessageController.log(FQCN, 135L, "ContentCacheHelper:loadTransactionCategories:start::", 18);
		try {
			// No watermark for this table: every call reads all categories.
			Criteria crt = new Criteria();
			List<TransactionCategory> categoryList = TransactionCategory.DAO.getResult(crt);
			// Two maps are updated in place, one keyed by category name and one by BigDecimal id.
			ConcurrentHashMap<String, TransactionCategory> categoryMap = (ConcurrentHashMap<String, TransactionCategory>) getObjectFromStaticCache(
					"PAL.TRANSACTION_CATEGORY");
			ConcurrentHashMap<BigDecimal, TransactionCategory> categoryIdMap = (ConcurrentHashMap<BigDecimal, TransactionCategory>) getObjectFromStaticCache(
					"TRANSACTION_CATEGORY_ID");

			if (categoryMap == null) {
				categoryMap = new ConcurrentHashMap<String, TransactionCategory>();
			}
			if (categoryIdMap == null) {
				categoryIdMap = new ConcurrentHashMap<BigDecimal, TransactionCategory>();
			}

			for (TransactionCategory category : categoryList) {
				// Keyed by name, so two categories with the same name leave only the later one
				// here, while both stay in the id map.
				categoryMap.put(category.getTransactionCategoryName(), category);
				// The id map uses the BigDecimal itself as key; BigDecimal equality includes
				// scale, so 1 and 1.0 would be different keys.
				categoryIdMap.put(category.getTransactionCategoryId(), category);
			}

			// Both maps are stored without ttl, and categories no longer present in the table are
			// not removed.
			putObjectInStaticCache("PAL.TRANSACTION_CATEGORY", categoryMap);
			putObjectInStaticCache("TRANSACTION_CATEGORY_ID", categoryIdMap);
			MessageController.log(FQCN, 136L, "TrasanctionCategoryMap::.size():::::::::::" + categoryMap.size(), 18);

		} catch (Exception ex) {
			MessageController.log(FQCN, 137L,
					"ContentCacheHelper::loadTransactionCategory::exception :: PAL.TRANSACTION_CATEGORY::" + ex.getMessage(), 22);
			ex.printStackTrace();
		}
		MessageController.log(FQCN, 138L, "ContentCacheHelper:loadTransactionCategory:end::", 18);
	}
	
	/**
	 * Gets MeerkatMerchants from DB and supplies Map meerkatMap : 'sourceMerchantId - MeerkatMerchantObject'
	 */
	private static void loadMeerkatMerchant() {
		MessageController.log(FQCN, 135L, "ContentCacheHelper:loadMeerkatMerchant:start::", 18);
		try {
			
			Criteria crt = new Criteria();
			// Only rows whose isDeleted equals byte 0 are read; there is no watermark, so each
			// call reads all such rows.
			crt.add(MeerkatMerchant_.isDeleted, Byte.valueOf("0"));

			List<MeerkatMerchant> meerkatMerchantList = MeerkatMerchant.DAO.getResult(crt);
			ConcurrentHashMap<String, MeerkatMerchant> meerkatMap = (ConcurrentHashMap<String, MeerkatMerchant>) getObjectFromStaticCache(
					"MEERKAT_MERCHANT");

			if (meerkatMap == null) {
				meerkatMap = new ConcurrentHashMap<String, MeerkatMerchant>();
			}

			for (MeerkatMerchant meerkatMerchant : meerkatMerchantList) {
				// Keyed by the source merchant id as returned; since the map is reused, an entry
				// stays until a later row with the same key replaces it.
				meerkatMap.put(meerkatMerchant.getSourceMerchantId(), meerkatMerchant);
			}

			putObjectInStaticCache("MEERKAT_MERCHANT", meerkatMap);
			MessageController.log(FQCN, 136L, "MeerkatMap::.size():::::::::::" + meerkatMap.size(), 18);

		} catch (Exception ex) {
			MessageController.log(FQCN, 137L,
					"ContentCacheHelper::loadMeerkatMerchant::exception :: MEERKAT_MERCHANT::" + ex.getMessage(), 22);
			ex.printStackTrace();
		}
		MessageController.log(FQCN, 138L, "ContentCacheHelper:loadMeerkatMerchant:end::", 18);
	}
	
	/**
	 * Gets COB level HighLevels category mappings from DB and supplies Map categoryMap : 'CobrandId - CobHlMapping'
	 */
	private static void loadCobHlTxnCategory() {
		MessageController.log(FQCN, 135L, "ContentCacheHelper:loadCobHlTxnCategory:start::", 18);
		try {
			Criteria crt = new Criteria();
			// Full read on every call, with no watermark or filter.
			List<CobHlTxnCategory> hlCategory = CobHlTxnCategory.DAO.getResult(crt);
			ConcurrentHashMap<Long, CobHlTxnCategory> categoryMap = (ConcurrentHashMap<Long, CobHlTxnCategory>) getObjectFromStaticCache(
					"PAL.COB_HL_TXN_CATEGORY");

			if (categoryMap == null) {
				categoryMap = new ConcurrentHashMap<Long, CobHlTxnCategory>();
			}

			for (CobHlTxnCategory category : hlCategory) {
				// One value per cobrand id under a Long key; if several rows share a cobrand id,
				// the last one read is kept.
				categoryMap.put(category.getCobrandId(), category);
			}

			// Stored without ttl.
			putObjectInStaticCache("PAL.COB_HL_TXN_CATEGORY", categoryMap);
			MessageController.log(FQCN, 136L, "CobHlTxnCategoryMap::.size():::::::::::" + categoryMap.size(), 18);

		} catch (Exception ex) {
			MessageController.log(FQCN, 137L,
					"ContentCacheHelper::loadCobHlTxnCategory::exception :: PAL.COB_HL_TXN_CATEGORY::" + ex.getMessage(), 22);
			ex.printStackTrace();
		}
	}

	/**
	 * Loads Language from DB and supplies Map languageMap : 'id - Language'
	 */
	private static void loadLanguage() {
		MessageController.log(FQCN, 139L, "ContentCacheHelper:loadLanguage:start::", 18);
		try {
			Criteria crt = new Criteria();
			// Only the literal dcn enables the unregister and register pair that brackets this
			// read of PAL.LANGUAGE.
			if (reloadType != null && reloadType.equals("dcn")) {
				if (dbChangeNotification != null) {
					dbChangeNotification.checkAndUnregisterNotifications(oltpOracleConnection.getOracleConnection(),
							"PAL.LANGUAGE", oltp_oracle_dcn_port);
				}
			}

			// Full read each time; Language has no watermark.
			List<Language> languageList = Language.DAO.getResult(crt);
			ConcurrentHashMap<String, Language> languageMap = (ConcurrentHashMap<String, Language>) getObjectFromStaticCache(
					"PAL.LANGUAGE");

			if (languageMap == null) {
				languageMap = new ConcurrentHashMap<String, Language>();
			}

			for (Language language : languageList) {
				// Language keyed by id as text.
				languageMap.put(language.getId() + "", language);
			}

			putObjectInStaticCache("PAL.LANGUAGE", languageMap);
			// Registers ccListener for PAL.LANGUAGE again, only after the refreshed map has been
			// stored.
			if (reloadType != null && reloadType.equals("dcn") && dbChangeNotification != null) {
				dbChangeNotification.registerForNotifications(oltpOracleConnection.getOracleConnection(),
						"PAL.LANGUAGE", oltp_oracle_dcn_port, ccListener);
			}
		} catch (Exception ex) {
			MessageController.log(FQCN, 140L,
					"ContentCacheHelper::loadLanguage::exception :: PAL.LANGUAGE::" + ex.getMessage(), 22);
			ex.printStackTrace();
		}
		MessageController.log(FQCN, 141L, "ContentCacheHelper:loadLanguage:end::", 18);
	}

	/**
	 * Loads ResponseCode from DB and supplies Map responseCodeMap : 'id - ResponseCode'
	 * and Map valueToResponseCodeIdMap : 'value - id'
	 */
	private static void loadResponseCode() {
		MessageController.log(FQCN, 139L, "ContentCacheHelper:loadResponseCode:start::", 18);
		try {
			Criteria crt = new Criteria();

			// Full read on every call, with no watermark.
			List<ResponseCode> responseCodeList = ResponseCode.DAO.getResult(crt);
			ConcurrentHashMap<String, ResponseCode> responseCodeMap = (ConcurrentHashMap<String, ResponseCode>) getObjectFromStaticCache(
					"PAL.RESPONSE_CODE");

			if (responseCodeMap == null) {
				responseCodeMap = new ConcurrentHashMap<String, ResponseCode>();
			}

			// Built fresh on each call, unlike responseCodeMap, so the stored value-to-id map
			// holds exactly the codes read in this run.
			ConcurrentHashMap<String, String> valueToResponseCodeIdMap = new ConcurrentHashMap<String, String>();

			for (ResponseCode responseCode : responseCodeList) {
				responseCodeMap.put(responseCode.getResponseCodeId() + "", responseCode);
				// Maps value to id, both as text; a duplicate value keeps the id read last.
				valueToResponseCodeIdMap.put(responseCode.getValue() + "", responseCode.getResponseCodeId() + "");
			}

			putObjectInStaticCache("PAL.RESPONSE_CODE", responseCodeMap);
			// Stored without ttl under PAL.RESPONSE_CODE_IDS, replacing the previous map object.
			putObjectInStaticCache("PAL.RESPONSE_CODE_IDS", valueToResponseCodeIdMap);
		} catch (Exception ex) {
			MessageController.log(FQCN, 140L,
					"ContentCacheHelper::loadResponseCode::exception :: PAL.RESPONSE_CODE::" + ex.getMessage(), 22);
			ex.printStackTrace();
		}
		MessageController.log(FQCN, 141L, "ContentCacheHelper:loadResponseCode:end::", 18);
	}

	/**
	 * Loads Site from DB and supplies HashMap sitesMap : 'siteId - siteObject'
	 * and HashMap sitesNameToIdMap : 'siteName - siteId'. Returns the ids of the
	 * loaded sites.
	 */
	private static Set<String> loadSiteCache() {
		// Collects each site id read in this run; it is returned even when the load fails part
		// way, holding the ids gathered so far.
		Set<String> siteIds = new HashSet<String>();
		try {
			MessageController.log(FQCN, 106L, "SSCacheHelper:loadSiteCache:start::", 18);

			Criteria crt = new Criteria();
			// If max row loaded date present then get all the records created after
			// latest loaded date
			if (maxRowUpdatedDateSite != null) {
				crt.or(Site_.rowCreated, Op.gt, new Date(maxRowUpdatedDateSite.getTime()));
				crt.or(Site_.rowLastUpdated, Op.gt, new Date(maxRowUpdatedDateSite.getTime()));
			}

			List<Site> sites = Site.DAO.getResult(crt);
			ConcurrentHashMap<String, Site> sitesMap = (ConcurrentHashMap<String, Site>) getObjectFromStaticCache("PAL.SITE");

			if (sitesMap == null) {
				sitesMap = new ConcurrentHashMap<String, Site>();
			}

			ConcurrentHashMap<String, String> sitesNameToIdMap = (ConcurrentHashMap<String, String>) getObjectFromStaticCache(
					"SITE_NAMETOIDS"); // siteName - siteId

			if (sitesNameToIdMap == null) {
				sitesNameToIdMap = new ConcurrentHashMap<String, String>();
			}

			for (Site site : sites) {
				// If it's reloadCache call then check if this record is modified or added
				// newly.
				if ((maxRowUpdatedDateSite != null) && (site.getName() != null)) {
					// The modifier runs only on incremental runs, for named sites already cached,
					// and before the maps are overwritten, so it sees the old site and name
					// entries.
					if (sitesNameToIdMap.size() > 0 && sitesMap.containsKey(site.getSiteId() + "")) {
						ContentCacheModifier.modifyExistingMappingsInSiteCache(site);
					}
				}

				sitesMap.put(site.getSiteId() + "", site);
				// Every returned site is reported, whether it is new or changed.
				siteIds.add(site.getSiteId() + "");
				// Sites without a name get no name-index entry; two sites with the same name leave
				// the later id.
				if (site.getName() != null) {
					sitesNameToIdMap.put(site.getName(), site.getSiteId() + "");
				}

				if (site.getRowLastUpdated() != null && site.getRowCreated() != null) {
					// If lastUpdated date present then get the latest date

					if (site.getRowLastUpdated().after(site.getRowCreated())) {
						rowLastUpdatedListSite.add(site.getRowLastUpdated());
					} else {
						rowLastUpdatedListSite.add(site.getRowCreated());
					}
				} else if (site.getRowLastUpdated() != null) {
					rowLastUpdatedListSite.add(site.getRowLastUpdated());
				} else if (site.getRowCreated() != null) {
					rowLastUpdatedListSite.add(site.getRowCreated());
				}
			}

			MessageController.log(FQCN, 107L, "SSCacheHelper:loadSiteCache:siteProfileAttributeMap::" + sitesMap.size(), 18);
			// Both maps are stored with ttl before the watermark moves.
			putObjectInStaticCache("PAL.SITE", ttl, sitesMap);
			putObjectInStaticCache("SITE_NAMETOIDS", ttl, sitesNameToIdMap);

			maxRowUpdatedDateSite = populateMaxRowUpdateDate(rowLastUpdatedListSite, maxRowUpdatedDateSite);
		} catch (Exception ex) {
			MessageController.log(FQCN, 108L, "SSCacheHelper::loadSiteCache::exception :: PAL.SITE::" + ex.getMessage(),
					22);
			ex.printStackTrace();
		}
		MessageController.log(FQCN, 109L, "SSCacheHelper:loadSiteCache:end::", 18);
		MessageController.log(FQCN, 109L, "SSCacheHelper:loadSiteCache:modifiedSites :::::" + siteIds, 18);
		// loadCache passes this set to reindexing on reloads; reloadSite returns it to its caller.
		return siteIds;
	}

	/**
	 * Loads Site Supported Locales from DB and supplies HashMap siteSptdLocaleMap :
	 * 'siteSptdLocaleId - siteSptdLocaleObject' and HashMap siteIdsToSptdLocaleIdsMap :
	 * 'siteId - siteSptdLocaleId(list)'. Returns the ids of the affected sites.
	 */
	private static Set<String> loadSiteSptdLocaleCache() {
		// Site ids of the rows read; returned even if the load stops early.
		Set<String> siteIds = new HashSet<String>();

		try {
			MessageController.log(FQCN, 110L, "SSCacheHelper:loadSiteSptdLocaleCache:start::", 18);

			Criteria crt = new Criteria();
			// If max row loaded date present then get all the records created after
			// latest loaded date
			if (maxRowUpdatedDateSiteSptdLocale != null) {
				crt.or(SiteSptdLocale_.rowCreated, Op.gt, new Date(maxRowUpdatedDateSiteSptdLocale.getTime()));
				crt.or(SiteSptdLocale_.rowLastUpdated, Op.gt, new Date(maxRowUpdatedDateSiteSptdLocale.getTime()));
			}

			List<SiteSptdLocale> siteSptdLocales = SiteSptdLocale.DAO.getResult(crt);
			ConcurrentHashMap<String, SiteSptdLocale> siteSptdLocaleMap = (ConcurrentHashMap<String, SiteSptdLocale>) getObjectFromStaticCache(
					"PAL.SITE_SPTD_LOCALE");

			if (siteSptdLocaleMap == null) {
				siteSptdLocaleMap = new ConcurrentHashMap<String, SiteSptdLocale>();
			}

			ConcurrentHashMap<String, List<String>> siteIdsToSptdLocaleIdsMap = (ConcurrentHashMap<String, List<String>>) getObjectFromStaticCache(
					"SITESPTDLOCALE_SITEIDTOIDS"); // siteId - sptdLocaleIds(List)

			if (siteIdsToSptdLocaleIdsMap == null) {
				siteIdsToSptdLocaleIdsMap = new ConcurrentHashMap<String, List<String>>();
			}

			// Declared outside the loop and reassigned for each row.
			List<String> siteIdToSptdLocaleIds = null;

			for (SiteSptdLocale siteSptdLocale : siteSptdLocales) {
				// If it's reloadCache call then check if this record is modified or added
				// newly.
				if (maxRowUpdatedDateSiteSptdLocale != null && siteIdsToSptdLocaleIdsMap.size() > 0) {
					// Only on incremental runs with a non-empty site index; called before this
					// row's map entry and list change.
					ContentCacheModifier.modifyExistingMappingsInSiteSptdLocalesCache(siteSptdLocale);
				}

				siteSptdLocaleMap.put(siteSptdLocale.getSiteSptdLocaleId() + "", siteSptdLocale);

				// Lists are keyed by the row's siteId; locale rows 11 and 12 of site 643 give 643
				// -> [11, 12].
				if (siteIdsToSptdLocaleIdsMap.get(siteSptdLocale.getSiteId() + "") != null) {
					siteIdToSptdLocaleIds = siteIdsToSptdLocaleIdsMap.get(siteSptdLocale.getSiteId() + "");
				} else {
					siteIdToSptdLocaleIds = new ArrayList<String>();
				}

				siteIdToSptdLocaleIds.add(siteSptdLocale.getSiteSptdLocaleId() + "");

				siteIdsToSptdLocaleIdsMap.put(siteSptdLocale.getSiteId() + "", siteIdToSptdLocaleIds);
				// The set holds each affected site once, even if several of its rows changed.
				siteIds.add(siteSptdLocale.getSiteId() + "");

				if (siteSptdLocale.getRowLastUpdated() != null && siteSptdLocale.getRowCreated() != null) {
					// If lastUpdated date present then get the latest date
					if (siteSptdLocale.getRowLastUpdated().after(siteSptdLocale.getRowCreated())) {
						rowLastUpdatedListSiteSptdLocale.add(siteSptdLocale.getRowLastUpdated());
					} else {
						rowLastUpdatedListSiteSptdLocale.add(siteSptdLocale.getRowCreated());
					}
				} else if (siteSptdLocale.getRowLastUpdated() != null) {
					rowLastUpdatedListSiteSptdLocale.add(siteSptdLocale.getRowLastUpdated());
				} else if (siteSptdLocale.getRowCreated() != null) {
					rowLastUpdatedListSiteSptdLocale.add(siteSptdLocale.getRowCreated());
				}
			}

			MessageController.log(FQCN, 111L, "SSCacheHelper:loadSiteSptdLocaleCache:siteProfileAttributeMap::" + siteSptdLocaleMap.size(), 18);
			putObjectInStaticCache("PAL.SITE_SPTD_LOCALE", ttl, siteSptdLocaleMap);
			putObjectInStaticCache("SITESPTDLOCALE_SITEIDTOIDS", ttl, siteIdsToSptdLocaleIdsMap);

			maxRowUpdatedDateSiteSptdLocale = populateMaxRowUpdateDate(rowLastUpdatedListSiteSptdLocale,
					maxRowUpdatedDateSiteSptdLocale);
		} catch (Exception ex) {
			MessageController.log(FQCN, 112L,
					"SSCacheHelper::loadSiteSptdLocaleCache::exception :: PAL.SITE_SPTD_LOCALE::" + ex.getMessage(),
					22);
			ex.printStackTrace();
		}
		MessageController.log(FQCN, 113L, "SSCacheHelper:loadSiteSptdLocaleCache:end::", 18);
		MessageController.log(FQCN, 113L, "SSCacheHelper:loadSiteSptdLocaleCache:modifiedSites::" + siteIds, 18);
		return siteIds;
	}

	/**
	 * Loads SumInfo from DB and supplies HashMap sumInfosMap :
	 * 'sumInfoId - sumInfoObject' and HashMap siteIdsToSumInfoIdsMap :
	 * 'siteId - sumInfoId(list)'
	 */
	private static void loadSumInfoCache() {
		try {
			MessageController.log(FQCN, 114L, "SSCacheHelper:loadSumInfoCache:start::", 18);

			Criteria crt = new Criteria();
			// If max row loaded date present then get all the records created after
			// latest loaded date
			if (maxRowUpdatedDateSumInfo != null) {
				crt.or(SumInfo_.rowCreated, Op.gt, new Date(maxRowUpdatedDateSumInfo.getTime()));
				crt.or(SumInfo_.rowLastUpdated, Op.gt, new Date(maxRowUpdatedDateSumInfo.getTime()));
			}

			List<SumInfo> sumInfos = SumInfo.DAO.getResult(crt);
			ConcurrentHashMap<String, SumInfo> sumInfosMap = (ConcurrentHashMap<String, SumInfo>) getObjectFromStaticCache(
					"PAL.SUM_INFO");

			if (sumInfosMap == null) {
				sumInfosMap = new ConcurrentHashMap<String, SumInfo>();
			}

			ConcurrentHashMap<String, List<String>> siteIdsToSumInfoIdsMap = (ConcurrentHashMap<String, List<String>>) getObjectFromStaticCache(
					"SUM_INFO_SITEIDSTOIDS"); // siteId - sumInfoId(List)

			if (siteIdsToSumInfoIdsMap == null) {
				siteIdsToSumInfoIdsMap = new ConcurrentHashMap<String, List<String>>();
			}

			List<String> siteIdToSumInfoIds = null;

			// Null or empty results skip the loop; the maps are still put back and the watermark
			// stays where it was.
			if (sumInfos != null && sumInfos.size() > 0) {
				for (SumInfo sumInfo : sumInfos) {
					// If it's reloadCache call then check if this record is modified or added
					// newly.
					if (maxRowUpdatedDateSumInfo != null && siteIdsToSumInfoIdsMap.size() > 0) {
						// Incremental runs with a non-empty site index pass the row to the
						// modifier before the maps change.
						ContentCacheModifier.modifyExistingMappingsInSumInfoCache(sumInfo);
					}

					sumInfosMap.put(sumInfo.getSumInfoId() + "", sumInfo);

					// Sum info ids are grouped under the row's siteId and appended in query order.
					if (siteIdsToSumInfoIdsMap.get(sumInfo.getSiteId() + "") != null) {
						siteIdToSumInfoIds = siteIdsToSumInfoIdsMap.get(sumInfo.getSiteId() + "");
					} else {
						siteIdToSumInfoIds = new ArrayList<String>();
					}

					siteIdToSumInfoIds.add(sumInfo.getSumInfoId() + "");
					siteIdsToSumInfoIdsMap.put(sumInfo.getSiteId() + "", siteIdToSumInfoIds);

					if (sumInfo.getRowLastUpdated() != null && sumInfo.getRowCreated() != null) {
						// If lastUpdated date present then get the latest date
						if (sumInfo.getRowLastUpdated().after(sumInfo.getRowCreated())) {
							rowLastUpdatedListSumInfo.add(sumInfo.getRowLastUpdated());
						} else {
							rowLastUpdatedListSumInfo.add(sumInfo.getRowCreated());
						}
					} else if (sumInfo.getRowLastUpdated() != null) {
						rowLastUpdatedListSumInfo.add(sumInfo.getRowLastUpdated());
					} else if (sumInfo.getRowCreated() != null) {
						rowLastUpdatedListSumInfo.add(sumInfo.getRowCreated());
					}
				}
			}

			MessageController.log(FQCN, 115L, "SSCacheHelper:loadSumInfoCache:siteProfileAttributeMap::" + sumInfosMap.size(), 18);
			// Stored with ttl; this method returns no site ids, so sum info changes trigger no
			// reindexing in loadCache.
			putObjectInStaticCache("PAL.SUM_INFO", ttl, sumInfosMap);
			putObjectInStaticCache("SUM_INFO_SITEIDSTOIDS", ttl, siteIdsToSumInfoIdsMap);

			maxRowUpdatedDateSumInfo = populateMaxRowUpdateDate(rowLastUpdatedListSumInfo, maxRowUpdatedDateSumInfo);
		} catch (Exception ex) {
			MessageController.log(FQCN, 116L,
					"SSCacheHelper::loadSumInfoCache::exception :: PAL.SUM_INFO::" + ex.getMessage(), 22);
			ex.printStackTrace();
		}
		MessageController.log(FQCN, 117L, "SSCacheHelper::loadSumInfoCache::end::", 18);
	}

	/**
	 * Loads Site Attributes from DB and supplies HashMap siteAttributesMap :
	 * 'siteAttributesId - SiteAttributes Object' and HashMap
	 * siteIdsToSiteAttributeIdsMap : 'siteId - siteAttributesId(list)'. Returns
	 * the ids of the loaded sites.
	 */
	private static Set<String> loadSiteAttributesCache() {
		// A fresh index on every call, so the lists of attribute ids per site never carry entries
		// from earlier runs; its key set is the return value.
		ConcurrentHashMap<String, List<String>> siteIdsToSiteAttributeIdsMap = new ConcurrentHashMap<String, List<String>>();
		try {
			// In dcn mode the PAL.SITE_ATTRIBUTES registration is removed before reading and added
			// again after the maps are stored.
			if (reloadType != null && reloadType.equals("dcn")) {
				if (dbChangeNotification != null) {
					dbChangeNotification.checkAndUnregisterNotifications(oltpOracleConnection.getOracleConnection(),
							"PAL.SITE_ATTRIBUTES", oltp_oracle_dcn_port);
				}

			}
			MessageController.log(FQCN, 122L, "SSCacheHelper:loadSiteAttributesCache:start::", 18);

			Criteria criteria = new Criteria();
			// No watermark here: all site attribute rows are read every time.
			List<SiteAttributes> siteAttributesList = SiteAttributes.DAO.getResult(criteria);
			ConcurrentHashMap<String, SiteAttributes> siteAttributesMap = (ConcurrentHashMap<String, SiteAttributes>) getObjectFromStaticCache(
					"PAL.SITE_ATTRIBUTES");

			if (siteAttributesMap == null) {
				siteAttributesMap = new ConcurrentHashMap<String, SiteAttributes>();
			}

			List<String> siteIdsToSiteAttributeIds = null;

			if (siteAttributesList != null && siteAttributesList.size() > 0) {
				for (SiteAttributes siteAttributes : siteAttributesList) {
					// Attribute object by id, in the map reused from the cache.
					siteAttributesMap.put(siteAttributes.getSiteAttributesId() + "", siteAttributes);

					// Groups attribute ids under siteId; attributes 4 and 8 of site 90 give 90 ->
					// [4, 8].
					if (siteIdsToSiteAttributeIdsMap.get(siteAttributes.getSiteId() + "") != null) {
						siteIdsToSiteAttributeIds = siteIdsToSiteAttributeIdsMap.get(siteAttributes.getSiteId() + "");
					} else {
						siteIdsToSiteAttributeIds = new ArrayList<String>();
					}

					siteIdsToSiteAttributeIds.add(siteAttributes.getSiteAttributesId() + "");
					siteIdsToSiteAttributeIdsMap.put(siteAttributes.getSiteId() + "", siteIdsToSiteAttributeIds);
				}
			}

			MessageController.log(FQCN, 123L, "SSCacheHelper:loadSiteAttributesCache:siteProfileAttributeMap::" + siteAttributesMap.size(), 18);
			// The object map is the reused cached object, while the id index stored next replaces
			// the cached one outright.
			putObjectInStaticCache("PAL.SITE_ATTRIBUTES", ttl, siteAttributesMap);
			putObjectInStaticCache("SITE_ATTRIBUTES_SITEIDSTOIDS", ttl, siteIdsToSiteAttributeIdsMap);
			if (reloadType != null && reloadType.equals("dcn")) {
				if (dbChangeNotification != null) {
					dbChangeNotification.registerForNotifications(oltpOracleConnection.getOracleConnection(),
							"PAL.SITE_ATTRIBUTES", oltp_oracle_dcn_port, ccListener);
				}

			}
		} catch (Exception ex) {
			MessageController.log(FQCN, 124L,
					"SSCacheHelper::loadSiteAttributesCache::exception :: PAL.SUM_INFO::" + ex.getMessage(), 22);
			ex.printStackTrace();
		}
		MessageController.log(FQCN, 125L, "SSCacheHelper:loadSiteAttributesCache:end::", 18);
		// Key set view of the local index: every site with at least one attribute row, or empty if
		// the query failed before any row was indexed.
		return siteIdsToSiteAttributeIdsMap.keySet();
	}

	/**
	 * Loads FI logos incrementally into a map by logo id and an index from site id to logo ids,
	 * and fills the image content map for the logos' image ids.
	 */
	private static void loadFILogoCache() {
		try {
			MessageController.log(FQCN, 126L, "SSCacheHelper:loadFILogoCache:start::", 18);

			Criteria crt = new Criteria();
			// If max row loaded date present then get all the records created after
			// latest loaded date
			if (maxRowUpdatedDateFiLogo != null) {
				crt.or(FiLogo_.rowCreated, Op.gt, new Date(maxRowUpdatedDateFiLogo.getTime()));
				crt.or(FiLogo_.rowLastUpdated, Op.gt, new Date(maxRowUpdatedDateFiLogo.getTime()));
			}

			List<FiLogo> fiLogoList = FiLogo.DAO.getResult(crt);
			ConcurrentHashMap<String, FiLogo> fiLogoMap = (ConcurrentHashMap<String, FiLogo>) getObjectFromStaticCache(
					"PAL.FI_LOGO");

			if (fiLogoMap == null) {
				fiLogoMap = new ConcurrentHashMap<String, FiLogo>();
			}

			ConcurrentHashMap<String, List<String>> siteIdsToFilogoIdsMap = (ConcurrentHashMap<String, List<String>>) getObjectFromStaticCache(
					"FI_LOGO_SITEIDSTOIDS"); // siteId - FiLogoId(List)

			if (siteIdsToFilogoIdsMap == null) {
				siteIdsToFilogoIdsMap = new ConcurrentHashMap<String, List<String>>();
			}

			// The image content map is reused across runs, so an image already cached under its id
			// is not fetched again.
			ConcurrentHashMap<String, ImageContent> imageContentMap = (ConcurrentHashMap<String, ImageContent>) getObjectFromStaticCache(
					"PAL.IMAGE_CONTENT");

			if (imageContentMap == null) {
				imageContentMap = new ConcurrentHashMap<String, ImageContent>();
			}

			List<String> siteIdsToFiLogoIds = null;

			for (FiLogo fiLogo : fiLogoList) {
				// If it's reloadCache call then check if this record is modified or added
				// newly.
				if (maxRowUpdatedDateFiLogo != null && siteIdsToFilogoIdsMap.size() > 0) {
					ContentCacheModifier.modifyExistingMappingsInFiLogosCache(fiLogo);
				}

				fiLogoMap.put(fiLogo.getFiLogoId() + "", fiLogo);

				if (siteIdsToFilogoIdsMap.get(fiLogo.getSiteId() + "") != null) {
					siteIdsToFiLogoIds = siteIdsToFilogoIdsMap.get(fiLogo.getSiteId() + "");
				} else {
					siteIdsToFiLogoIds = new ArrayList<String>();
				}

				siteIdsToFiLogoIds.add(fiLogo.getFiLogoId() + "");
				siteIdsToFilogoIdsMap.put(fiLogo.getSiteId() + "", siteIdsToFiLogoIds);

				// Looks up the image by the logo's image content id as text.
				ImageContent imageContent = imageContentMap.get(String.valueOf(fiLogo.getImageContentId()));

				if (imageContent == null) {
					// A miss triggers one DAO lookup for this logo; a null result leaves the map
					// unchanged, so the next logo with the same id queries again.
					imageContent = ImageContent.DAO.get(fiLogo.getImageContentId());

					if (imageContent != null) {
						// Stored under the id of the returned object.
						imageContentMap.put(imageContent.getImageContentId() + "", imageContent);
					}
				}

				if (fiLogo.getRowLastUpdated() != null && fiLogo.getRowCreated() != null) {
					// If lastUpdated date present then get the latest date
					if (fiLogo.getRowLastUpdated().after(fiLogo.getRowCreated())) {
						rowLastUpdatedListFiLogo.add(fiLogo.getRowLastUpdated());
					} else {
						rowLastUpdatedListFiLogo.add(fiLogo.getRowCreated());
					}
				} else if (fiLogo.getRowLastUpdated() != null) {
					rowLastUpdatedListFiLogo.add(fiLogo.getRowLastUpdated());
				} else if (fiLogo.getRowCreated() != null) {
					rowLastUpdatedListFiLogo.add(fiLogo.getRowCreated());
				}
			}

			MessageController.log(FQCN, 127L, "SSCacheHelper:loadFILogoCache:fiLogoMap::" + fiLogoMap.size(), 18);
			putObjectInStaticCache("PAL.FI_LOGO", ttl, fiLogoMap);
			putObjectInStaticCache("FI_LOGO_SITEIDSTOIDS", ttl, siteIdsToFilogoIdsMap);
			// All three maps are stored with ttl.
			putObjectInStaticCache("PAL.IMAGE_CONTENT", ttl, imageContentMap);

			maxRowUpdatedDateFiLogo = populateMaxRowUpdateDate(rowLastUpdatedListFiLogo, maxRowUpdatedDateFiLogo);
		} catch (Exception ex) {
			MessageController.log(FQCN, 128L,
					"SSCacheHelper::loadFILogoCache::exception :: PAL.FI_LOGO::" + ex.getMessage(), 22);
			ex.printStackTrace();
		}
		MessageController.log(FQCN, 129L, "SSCacheHelper:loadFILogoCache:end::", 18);
	}

	/**
	 * Loads SumInfo Site Icon Maps from DB and supplies HashMap sumInfoSiteIconMap :
	 * 'sumInfoSiteIconMapId - sumInfoSiteIconMapObject', HashMap
	 * siteIdsToSumInfoSiteIconIdsMap : 'siteId - sumInfoSiteIconMapId(list)' and
	 * HashMap sumInfoIdsToSumInfoSiteIconIdsMap : 'sumInfoId - sumInfoSiteIconMapId'
	 */
	private static void loadSumInfoSiteIconCache() {
		try {
			MessageController.log(FQCN, 130L, "SSCacheHelper:loadSumInfoSiteIconCache:start::", 18);

			Criteria crt = new Criteria();
			// If max row loaded date present then get all the records created after
			// latest loaded date
			if (maxRowUpdatedDateSumInfoSiteIconMap != null) {
				// This table's created column is rowLastCreated, used both in the query and in the
				// watermark choice below.
				crt.or(SumInfoSiteIconMap_.rowLastCreated, Op.gt,
						new Date(maxRowUpdatedDateSumInfoSiteIconMap.getTime()));
				crt.or(SumInfoSiteIconMap_.rowLastUpdated, Op.gt,
						new Date(maxRowUpdatedDateSumInfoSiteIconMap.getTime()));
			}

			List<SumInfoSiteIconMap> sumInfoSiteIconList = SumInfoSiteIconMap.DAO.getResult(crt);
			ConcurrentHashMap<String, SumInfoSiteIconMap> sumInfoSiteIconMap = (ConcurrentHashMap<String, SumInfoSiteIconMap>) getObjectFromStaticCache(
					"PAL.SUM_INFO_SITE_ICON_MAP");

			if (sumInfoSiteIconMap == null) {
				sumInfoSiteIconMap = new ConcurrentHashMap<String, SumInfoSiteIconMap>();
			}

			ConcurrentHashMap<String, List<String>> siteIdsToSumInfoSiteIconIdsMap = (ConcurrentHashMap<String, List<String>>) getObjectFromStaticCache(
					"SUM_INFO_SITE_ICON_MAP_SITEIDTOIDS");

			if (siteIdsToSumInfoSiteIconIdsMap == null) {
				siteIdsToSumInfoSiteIconIdsMap = new ConcurrentHashMap<String, List<String>>();
			}

			ConcurrentHashMap<String, String> sumInfoIdsToSumInfoSiteIconIdsMap = (ConcurrentHashMap<String, String>) getObjectFromStaticCache(
					"SUM_INFO_SITE_ICON_MAP_SUMINFOIDTOIDS");

			if (sumInfoIdsToSumInfoSiteIconIdsMap == null) {
				sumInfoIdsToSumInfoSiteIconIdsMap = new ConcurrentHashMap<String, String>();
			}

			List<String> siteIdsToSumInfoSiteIconIds = null;

			for (SumInfoSiteIconMap sumInfoSiteIcnMap : sumInfoSiteIconList) {
				// If it's reloadCache call then check if this record is modified or added
				// newly.
				if ((maxRowUpdatedDateSumInfoSiteIconMap != null) && (siteIdsToSumInfoSiteIconIdsMap.size() > 0)) {
					// Incremental runs with a non-empty site index only; called before this row's
					// entries are written.
					ContentCacheModifier.modifyExistingMappingsInSiteIconMapCache(sumInfoSiteIcnMap);
				}

				sumInfoSiteIconMap.put(sumInfoSiteIcnMap.getSumInfoSiteIconMapId() + "", sumInfoSiteIcnMap);

				if (siteIdsToSumInfoSiteIconIdsMap.get(sumInfoSiteIcnMap.getSiteId() + "") != null) {
					siteIdsToSumInfoSiteIconIds = siteIdsToSumInfoSiteIconIdsMap
							.get(sumInfoSiteIcnMap.getSiteId() + "");
				} else {
					siteIdsToSumInfoSiteIconIds = new ArrayList<String>();
				}

				siteIdsToSumInfoSiteIconIds.add(sumInfoSiteIcnMap.getSumInfoSiteIconMapId() + "");
				siteIdsToSumInfoSiteIconIdsMap.put(sumInfoSiteIcnMap.getSiteId() + "", siteIdsToSumInfoSiteIconIds);

				// Maps a sum info id to a single icon-map id; when several rows share a sum info
				// id, the last one read replaces the others, and rows without a sum info id get no
				// entry.
				if (sumInfoSiteIcnMap.getSumInfoId() != null) {
					sumInfoIdsToSumInfoSiteIconIdsMap.put(sumInfoSiteIcnMap.getSumInfoId().toString(),
							String.valueOf(sumInfoSiteIcnMap.getSumInfoSiteIconMapId()));
				}

				if (sumInfoSiteIcnMap.getRowLastUpdated() != null && sumInfoSiteIcnMap.getRowLastCreated() != null) {
					// If lastUpdated date present then get the latest date
					if (sumInfoSiteIcnMap.getRowLastUpdated().after(sumInfoSiteIcnMap.getRowLastCreated())) {
						rowLastUpdatedSumInfoSiteIconMap.add(sumInfoSiteIcnMap.getRowLastUpdated());
					} else {
						rowLastUpdatedSumInfoSiteIconMap.add(sumInfoSiteIcnMap.getRowLastCreated());
					}
				} else if (sumInfoSiteIcnMap.getRowLastUpdated() != null) {
					rowLastUpdatedSumInfoSiteIconMap.add(sumInfoSiteIcnMap.getRowLastUpdated());
				} else if (sumInfoSiteIcnMap.getRowLastCreated() != null) {
					rowLastUpdatedSumInfoSiteIconMap.add(sumInfoSiteIcnMap.getRowLastCreated());
				}
			}

			MessageController.log(FQCN, 131L, "SSCacheHelper:loadSumInfoSiteIconCache:siteProfileAttributeMap::" + sumInfoSiteIconMap.size(), 18);
			putObjectInStaticCache("PAL.SUM_INFO_SITE_ICON_MAP", ttl, sumInfoSiteIconMap);
			putObjectInStaticCache("SUM_INFO_SITE_ICON_MAP_SITEIDTOIDS", ttl, siteIdsToSumInfoSiteIconIdsMap);
			// The three icon maps are stored with ttl before the watermark advances.
			putObjectInStaticCache("SUM_INFO_SITE_ICON_MAP_SUMINFOIDTOIDS", ttl, sumInfoIdsToSumInfoSiteIconIdsMap);

			maxRowUpdatedDateSumInfoSiteIconMap = populateMaxRowUpdateDate(rowLastUpdatedSumInfoSiteIconMap,
					maxRowUpdatedDateSumInfoSiteIconMap);
		} catch (Exception ex) {
			MessageController.log(FQCN, 132L,
					"SSCacheHelper::loadSumInfoSiteIconCache::exception :: PAL.SUM_INFO_SITE_ICON_MAP::"
							+ ex.getMessage(),
					22);
			ex.printStackTrace();
		}
		MessageController.log(FQCN, 133L, "SSCacheHelper:loadSumInfoSiteIconCache:end::", 18);
	}

	/**
	 * Loads non-deleted noise words incrementally into a map from noise word id to the word text.
	 */
	private static void loadNoiseWords() {
		try {
			MessageController.log(FQCN, 130L, "SSCacheHelper:loadNoiseWords:start::", 18);
			Criteria criteria = new Criteria();

			if (maxRowUpdatedDateNoiseWord != null) {
				// One copied Date serves both or conditions.
				Date maxRowUpdatedDate = new Date(maxRowUpdatedDateNoiseWord.getTime());
				criteria.or(NoiseWord_.rowCreated, Op.gt, maxRowUpdatedDate);
				criteria.or(NoiseWord_.rowLastUpdated, Op.gt, maxRowUpdatedDate);
			}

			// Deleted rows are excluded, so a word deleted after being cached is not read again
			// and its entry is not removed here.
			criteria.add(NoiseWord_.isDeleted, Boolean.FALSE);

			List<NoiseWord> noiseWords = NoiseWord.DAO.getResult(criteria);
			ConcurrentHashMap<String, String> noiseWordMap = (ConcurrentHashMap<String, String>) getObjectFromStaticCache(
					"PAL.NOISE_WORD");

			if (noiseWordMap == null) {
				noiseWordMap = new ConcurrentHashMap<String, String>();
			}

			for (NoiseWord noiseWord : noiseWords) {
				// The modifier is called per already cached id: only on incremental runs, for a
				// non-null word whose id is already in the map.
				if (maxRowUpdatedDateNoiseWord != null && noiseWord.getNoiseWord() != null
						&& noiseWordMap.containsKey(noiseWord.getNoiseWordId() + "")) {
					ContentCacheModifier.modifyExistingMappingsInNoisWords(noiseWord);
				}

				// Stores just the word string by id; a ConcurrentHashMap refuses null values, so a
				// null word throws here and ends the run in the catch block.
				noiseWordMap.put(noiseWord.getNoiseWordId() + "", noiseWord.getNoiseWord());

				if (noiseWord.getRowLastUpdated() != null && noiseWord.getRowCreated() != null) {
					// If lastUpdated date present then get the latest date
					if (noiseWord.getRowLastUpdated().after(noiseWord.getRowCreated())) {
						rowLastUpdatedNoiseWord.add(noiseWord.getRowLastUpdated());
					} else {
						rowLastUpdatedNoiseWord.add(noiseWord.getRowCreated());
					}
				} else if (noiseWord.getRowLastUpdated() != null) {
					rowLastUpdatedNoiseWord.add(noiseWord.getRowLastUpdated());
				} else if (noiseWord.getRowCreated() != null) {
					rowLastUpdatedNoiseWord.add(noiseWord.getRowCreated());
				}
			}

			MessageController.log(FQCN, 107L, "SSCacheHelper:loadNoiseWords:noiseWordMap::" + noiseWordMap.size(), 18);
			putObjectInStaticCache("PAL.NOISE_WORD", ttl, noiseWordMap);

			maxRowUpdatedDateNoiseWord = populateMaxRowUpdateDate(rowLastUpdatedNoiseWord, maxRowUpdatedDateNoiseWord);
			MessageController.log(FQCN, 133L, "SSCacheHelper:loadNoiseWords:end::", 18);
		} catch (Exception e) {
			MessageController.log(FQCN, 132L,
					"SSCacheHelper:loadNoiseWords:exception:: PAL.NOISE_WORD::" + e.getMessage(),
					22);
			e.printStackTrace();
		}
	}

	/**
	 * Loads message catalog rows whose key starts with EXCLUSION_WORD_KEY into a map from catalog
	 * id to value.
	 */
	private static void loadExclusionWords() {
		try {
			MessageController.log(FQCN, 130L, "SSCacheHelper:loadExclusionWords:start::", 18);
			Criteria criteria = new Criteria();

			if (maxRowUpdatedDateExclusionWords != null) {
				Date maxRowUpdatedDate = new Date(maxRowUpdatedDateExclusionWords.getTime());
				criteria.or(DbMessageCatalog_.rowCreated, Op.gt, maxRowUpdatedDate);
				criteria.or(DbMessageCatalog_.rowLastUpdated, Op.gt, maxRowUpdatedDate);
			}

			// Appending % makes the LIKE a prefix match on mcKey.
			criteria.add(DbMessageCatalog_.mcKey, Op.like, EXCLUSION_WORD_KEY + "%");
			// Nested criteria holding the two is-deleted alternatives, added to the outer criteria
			// as one condition.
			Criteria criteria2 = new Criteria();
			criteria2.or(DbMessageCatalog_.isDeleted, Long.valueOf(0));
			/*
			 * Few records has null for is_deleted. By this change fetch all records where is_deleted is 0 or null
			 * */
			criteria2.orNull(DbMessageCatalog.class, DbMessageCatalog_.isDeleted);
			criteria.add(criteria2);

			List<DbMessageCatalog> dbMessageCatalogList = DbMessageCatalog.DAO.getResult(criteria);
			ConcurrentHashMap<String, String> exclusionWordsMap = (ConcurrentHashMap<String, String>) getObjectFromStaticCache(
					"EXCLUSION_WORDS");

			if (exclusionWordsMap == null) {
				exclusionWordsMap = new ConcurrentHashMap<String, String>();
			}

			for (DbMessageCatalog dbMessageCatalog : dbMessageCatalogList) {
				// Stored by catalog id; as with noise words, a null value would throw in the
				// ConcurrentHashMap.
				exclusionWordsMap.put(dbMessageCatalog.getDbMessageCatalogId() + "", dbMessageCatalog.getValue());

				if (dbMessageCatalog.getRowLastUpdated() != null && dbMessageCatalog.getRowCreated() != null) {
					// If lastUpdated date present then get the latest date
					if (dbMessageCatalog.getRowLastUpdated().after(dbMessageCatalog.getRowCreated())) {
						rowLastUpdatedExclusionWords.add(dbMessageCatalog.getRowLastUpdated());
					} else {
						rowLastUpdatedExclusionWords.add(dbMessageCatalog.getRowCreated());
					}
				} else if (dbMessageCatalog.getRowLastUpdated() != null) {
					rowLastUpdatedExclusionWords.add(dbMessageCatalog.getRowLastUpdated());
				} else if (dbMessageCatalog.getRowCreated() != null) {
					rowLastUpdatedExclusionWords.add(dbMessageCatalog.getRowCreated());
				}
			}

			MessageController.log(FQCN, 107L,
					"SSCacheHelper:loadExclusionWords:exclusionWordsMap::" + exclusionWordsMap.size(), 18);
			// Stored under EXCLUSION_WORDS with ttl; there is no modifier call and nothing is
			// removed.
			putObjectInStaticCache("EXCLUSION_WORDS", ttl, exclusionWordsMap);

			maxRowUpdatedDateExclusionWords = populateMaxRowUpdateDate(rowLastUpdatedExclusionWords,
					maxRowUpdatedDateExclusionWords);
			MessageController.log(FQCN, 133L, "SSCacheHelper:loadExclusionWords:end::", 18);
		} catch (Exception e) {
			MessageController.log(FQCN, 132L, "SSCacheHelper:loadExclusionWords:exception:: EXCLUSION_WORDS::"
					+ e.getMessage(), 22);
			e.printStackTrace();
		}
	}

	
	/**
	 * Loads popularity counts incrementally into a map from a combined cobrand, site and country
	 * key to the count as text.
	 */
	private static void loadPopSiteCountry() {
		try {
			MessageController.log(FQCN, 130L, "SSCacheHelper:loadPopSiteCountry:start::", 18);
			Criteria criteria = new Criteria();

			if (maxRowUpdatedDatePopSiteCountry != null) {
				Date maxRowUpdatedDate = new Date(maxRowUpdatedDatePopSiteCountry.getTime());
				criteria.or(PopSiteCountry_.rowCreated, Op.gt, maxRowUpdatedDate);
				criteria.or(PopSiteCountry_.rowLastUpdated, Op.gt, maxRowUpdatedDate);
			}



			List<PopSiteCountry> popSiteCountries = PopSiteCountry.DAO.getResult(criteria);
			ConcurrentHashMap<String, String> popSiteCountryMap = (ConcurrentHashMap<String, String>) getObjectFromStaticCache(
					"PAL.POP_SITE_COUNTRY");

			if (popSiteCountryMap == null) {
				popSiteCountryMap = new ConcurrentHashMap<String, String>();
			}

			for (PopSiteCountry popSiteCountry : popSiteCountries) {
				// Combined key joined with underscores; cobrand 5, site 643 and country US give
				// 5_643_US.
				String key = popSiteCountry.getCobrandId() + "_" + popSiteCountry.getSiteId() + "_" + popSiteCountry.getCountry();
				Long popularCount = popSiteCountry.getPopularCount();
				// A null count is stored as 0 rather than skipped.
				popularCount = popularCount !=null?popularCount : 0L;
				// Values are strings, so readers have to parse them; a repeated key keeps the
				// count read last.
				popSiteCountryMap.put(key, popularCount.toString());
				if (popSiteCountry.getRowLastUpdated() != null && popSiteCountry.getRowCreated() != null) {
					// If lastUpdated date present then get the latest date
					if (popSiteCountry.getRowLastUpdated().after(popSiteCountry.getRowCreated())) {
						rowLastUpdatedPopSiteCountry.add(popSiteCountry.getRowLastUpdated());
					} else {
						rowLastUpdatedPopSiteCountry.add(popSiteCountry.getRowCreated());
					}
				} else if (popSiteCountry.getRowLastUpdated() != null) {
					rowLastUpdatedPopSiteCountry.add(popSiteCountry.getRowLastUpdated());
				} else if (popSiteCountry.getRowCreated() != null) {
					rowLastUpdatedPopSiteCountry.add(popSiteCountry.getRowCreated());
				}
			}

			MessageController.log(FQCN, 107L, "SSCacheHelper:loadPopSiteCountry:popSiteCountryMap::" + popSiteCountryMap.size(), 18);
			putObjectInStaticCache("PAL.POP_SITE_COUNTRY", ttl, popSiteCountryMap);

			maxRowUpdatedDatePopSiteCountry = populateMaxRowUpdateDate(rowLastUpdatedPopSiteCountry, maxRowUpdatedDatePopSiteCountry);
			MessageController.log(FQCN, 133L, "SSCacheHelper:loadPopSiteCountry:end::", 18);
		} catch (Exception e) {
			MessageController.log(FQCN, 132L,
					"SSCacheHelper:loadPopSiteCountry:exception:: PAL.NOISE_WORD::" + e.getMessage(),
					22);
			e.printStackTrace();
		}
	}

	/**
	 * Loads non-deleted exchange rates into a map from a source_target currency key to a
	 * date-sorted map of rates.
	 */
	private static void loadExchangeRates() {
		try {
			MessageController.log(FQCN, 130L, "SSCacheHelper:loadExchangeRates:start::", 18);
			Criteria criteria = new Criteria();

			// The Long watermark is compared directly with the created and lastUpdated columns,
			// with no Date conversion.
			if (maxRowUpdatedDateCrcExchangeRate != null) {
				criteria.or(CrcExchangeRate_.created, Op.gt, maxRowUpdatedDateCrcExchangeRate);
				criteria.or(CrcExchangeRate_.lastUpdated, Op.gt, maxRowUpdatedDateCrcExchangeRate);
			}

			// Only rows not marked deleted are read; deleted rates already cached stay in their
			// date maps.
			criteria.add(CrcExchangeRate_.isDeleted, Boolean.FALSE);

			List<CrcExchangeRate> exchangeRates = CrcExchangeRate.DAO.getResult(criteria);
			ConcurrentHashMap<String, ConcurrentSkipListMap<String, Double>> exchangeRateMap = (ConcurrentHashMap<String, ConcurrentSkipListMap<String, Double>>) getObjectFromStaticCache(
					"CRC_EXCHANGE_RATE");

			if (exchangeRateMap == null) {
				exchangeRateMap = new ConcurrentHashMap<String, ConcurrentSkipListMap<String, Double>>();
			}

			// A local formatter used only by this call; yyyy-MM-dd keys sort as text in the same
			// order as the days they stand for, so each skip-list map is in date order.
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

			for (CrcExchangeRate exchangeRate : exchangeRates) {
				// Filter out records with null values
				if (exchangeRate.getAsOfDate() == null || exchangeRate.getAsOfDate().getDate() == null
						|| exchangeRate.getConversionRate() == null)
					continue;
				// Source 1 and target 2 give 1_2, and the reverse pair 2_1 is a separate entry.
				// Rows skipped above add nothing to the watermark either.
				String currencyKey = exchangeRate.getSourceCurrencyId() + "_" + exchangeRate.getTargetCurrencyId();
				// Get the currency date sorted map
				ConcurrentSkipListMap<String, Double> exchangeRateDateMap = exchangeRateMap.get(currencyKey);

				// The first rate for a pair creates its sorted date map and links it into the
				// outer map before the rate is added.
				if (exchangeRateDateMap == null) {
					// In case a currency map for the currency key inside the main map doesn't
					// exist, create one and put in main map
					exchangeRateDateMap = new ConcurrentSkipListMap<String, Double>();
					exchangeRateMap.put(currencyKey, exchangeRateDateMap);
				}

				// Day-level key, so two rows for the same pair and day collapse into one entry
				// holding the rate read last.
				String dateKey = dateFormat.format(exchangeRate.getAsOfDate().getDate());
				Double rate = exchangeRate.getConversionRate().doubleValue();
				// Put the rate against the date key
				exchangeRateDateMap.put(dateKey, rate);

				// With no created value the lastUpdated value is collected alone; otherwise the
				// larger of the two Long values is collected.
				if (exchangeRate.getCreated() == null) {
					rowLastUpdatedCrcExchangeRate.add(exchangeRate.getLastUpdated());
				} else {
					// If lastUpdated date present then get the latest date
					if (exchangeRate.getLastUpdated() > exchangeRate.getCreated()) {
						rowLastUpdatedCrcExchangeRate.add(exchangeRate.getLastUpdated());
					} else {
						rowLastUpdatedCrcExchangeRate.add(exchangeRate.getCreated());
					}
				}
			}

			MessageController.log(FQCN, 107L,
					"SSCacheHelper:loadExchangeRates:exchangeRateMap::" + exchangeRateMap.size(), 18);
			putObjectInStaticCache("CRC_EXCHANGE_RATE", ttl, exchangeRateMap);

			// Long overload: the largest collected value becomes the next watermark.
			maxRowUpdatedDateCrcExchangeRate = populateMaxRowUpdateDate(rowLastUpdatedCrcExchangeRate,
					maxRowUpdatedDateCrcExchangeRate);
			MessageController.log(FQCN, 133L, "SSCacheHelper:loadExchangeRates:end::", 18);
		} catch (Exception e) {
			MessageController.log(FQCN, 132L,
					"SSCacheHelper:loadExchangeRates:exception:: CRC_EXCHANGE_RATE::" + e.getMessage(),
					22);
			e.printStackTrace();
		}
	}

	/**
	 * Reload ContentCache.
	 */
	public static synchronized void reloadCache() {
		MessageController.log(FQCN, 142L, "ContentCacheHelper:reloadCCCache:start::", 18);
		// Runs every loader with reload true: incremental queries after the first load, plus
		// reindexing for changed sites. Being synchronized on the class, it cannot overlap the
		// per-table reload methods.
		loadCache(true);
		MessageController.log(FQCN, 143L, "ContentCacheHelper:reloadCCCache:end::", 18);
	}

	/**
	 * The per-table reload methods share the class lock with reloadCache, so only one runs at a
	 * time; each wraps one loader with start and end log lines.
	 */
	protected static synchronized void reloadLanguage() {
		MessageController.log(FQCN, 144L, "ContentCacheHelper:reloadLanguage:start::", 18);
		loadLanguage();
		MessageController.log(FQCN, 148L, "ContentCacheHelper:reloadLanguage:end::", 18);
	}

	protected static synchronized void reloadSiteProfileAttributes() {
		MessageController.log(FQCN, 144L, "ContentCacheHelper:reloadSiteProfileAttributes:start::", 18);
		loadSiteProfileAttributes();
		MessageController.log(FQCN, 148L, "ContentCacheHelper:reloadSiteProfileAttributes:end::", 18);
	}

	protected static synchronized void reloadLoginFieldType() {
		MessageController.log(FQCN, 244L, "ContentCacheHelper:reloadLoginFieldType:start::", 18);
		loadLoginFieldType();
		MessageController.log(FQCN, 248L, "ContentCacheHelper:reloadLoginFieldType:end::", 18);
	}

	/**
	 * Returns the ids of sites read in this run instead of reindexing, leaving that to the caller.
	 */
	protected static synchronized Set<String> reloadSite() {
		MessageController.log(FQCN, 344L, "ContentCacheHelper:reloadSite:start::", 18);
		Set<String> siteIDs = loadSiteCache();
		MessageController.log(FQCN, 348L, "ContentCacheHelper:reloadSite:end::", 18);
		return siteIDs;
	}

	/**
	 * Returns the site ids of changed supported-locale rows to the caller without reindexing.
	 */
	protected static synchronized Set<String> reloadSiteSptdLocale() {
		MessageController.log(FQCN, 444L, "ContentCacheHelper:reloadSiteSptdLocale:start::", 18);
		Set<String> siteIDs = loadSiteSptdLocaleCache();
		MessageController.log(FQCN, 448L, "ContentCacheHelper:reloadSiteSptdLocale:end::", 18);
		return siteIDs;
	}

	protected static synchronized void reloadLoginFormField() {
		MessageController.log(FQCN, 544L, "ContentCacheHelper:reloadLoginFormField:start::", 18);
		loadLoginFormField();
		MessageController.log(FQCN, 548L, "ContentCacheHelper:reloadLoginFormField:end::", 18);
	}

	protected static synchronized void reloadSiteDropDown() {
		MessageController.log(FQCN, 544L, "ContentCacheHelper:reloadSiteDropDown:start::", 18);
		loadSiteDropDown();
		MessageController.log(FQCN, 548L, "ContentCacheHelper:reloadSiteDropDown:end::", 18);
	}

	protected static synchronized void reloadLfValidationRules() {
		MessageController.log(FQCN, 544L, "ContentCacheHelper:reloadLfValidationRules:start::", 18);
		loadLfValidationRules();
		MessageController.log(FQCN, 548L, "ContentCacheHelper:reloadLfValidationRules:end::", 18);
	}

	protected static synchronized void reloadLoginFieldMap() {
		MessageController.log(FQCN, 544L, "ContentCacheHelper:reloadLoginFieldMap:start::", 18);
		loadLoginFieldMap();
		MessageController.log(FQCN, 548L, "ContentCacheHelper:reloadLoginFieldMap:end::", 18);
	}

	protected static synchronized void reloadLoginFieldRow() {
		MessageController.log(FQCN, 544L, "ContentCacheHelper:reloadLoginFieldRow:start::", 18);
		loadLoginFieldRow();
		MessageController.log(FQCN, 548L, "ContentCacheHelper:reloadLoginFieldRow:end::", 18);
	}

	protected static synchronized void reloadLoginForm() {
		MessageController.log(FQCN, 544L, "ContentCacheHelper:reloadLoginForm:start::", 18);
		loadLoginForm();
		MessageController.log(FQCN, 548L, "ContentCacheHelper:reloadLoginForm:end::", 18);
	}

	protected static synchronized void reloadLocale() {
		MessageController.log(FQCN, 544L, "ContentCacheHelper:reloadLocale:start::", 18);
		loadLocales();
		MessageController.log(FQCN, 548L, "ContentCacheHelper:reloadLocale:end::", 18);
	}

	protected static synchronized void reloadCountry() {
		MessageController.log(FQCN, 544L, "ContentCacheHelper:reloadCountry:start::", 18);
		loadCountry();
		MessageController.log(FQCN, 548L, "ContentCacheHelper:reloadCountry:end::", 18);
	}
	
	protected static synchronized void reloadTransactionCategory() {
		MessageController.log(FQCN, 544L, "ContentCacheHelper:reloadTransactionCategory:start::", 18);
		loadTransactionCategories();
		MessageController.log(FQCN, 548L, "ContentCacheHelper:reloadTransactionCategory:end::", 18);
	}
	
	protected static synchronized void reloadMeerkatMerchant() {
		MessageController.log(FQCN, 544L, "ContentCacheHelper:reloadMeerkatMerchant:start::", 18);
		loadMeerkatMerchant();
		MessageController.log(FQCN, 548L, "ContentCacheHelper:reloadMeerkatMerchant:end::", 18);
	}

	protected static synchronized void reloadResponseCode() {
		MessageController.log(FQCN, 544L, "ContentCacheHelper:reloadResponseCode:start::", 18);
		loadResponseCode();
		MessageController.log(FQCN, 548L, "ContentCacheHelper:reloadResponseCode:end::", 18);
	}

	/**
	 * Site attributes are read in full, so the returned set covers every site with attribute rows.
	 */
	protected static synchronized Set<String> reloadSiteAttributes() {
		MessageController.log(FQCN, 544L, "ContentCacheHelper:reloadSiteAttributes:start::", 18);
		Set<String> siteIds = loadSiteAttributesCache();
		MessageController.log(FQCN, 548L, "ContentCacheHelper:reloadSiteAttributes:end::", 18);
		return siteIds;
	}

	protected static synchronized void reloadSumInfoCache() {
		MessageController.log(FQCN, 544L, "ContentCacheHelper:reloadSumInfoCache:start::", 18);
		loadSumInfoCache();
		MessageController.log(FQCN, 548L, "ContentCacheHelper:reloadSumInfoCache:end::", 18);
	}

	protected static synchronized void reloadFiLogoCache() {
		MessageController.log(FQCN, 544L, "ContentCacheHelper:reloadFiLogoCache:start::", 18);
		loadFILogoCache();
		MessageController.log(FQCN, 548L, "ContentCacheHelper:reloadFiLogoCache:end::", 18);
	}

	protected static synchronized void reloadSumInfoSiteIconMap() {
		MessageController.log(FQCN, 544L, "ContentCacheHelper:reloadSumInfoSiteIconMap:start::", 18);
		loadSumInfoSiteIconCache();
		MessageController.log(FQCN, 548L, "ContentCacheHelper:reloadSumInfoSiteIconMap:end::", 18);
	}

	protected static synchronized void reloadNoiseWords() {
		MessageController.log(FQCN, 544L, "ContentCacheHelper:reloadNoiseWordMap:start::", 18);
		loadNoiseWords();
		MessageController.log(FQCN, 548L, "ContentCacheHelper:reloadNoiseWordMap:end::", 18);
	}

	protected static synchronized void reloadExclusionWords() {
		MessageController.log(FQCN, 544L, "ContentCacheHelper:reloadExclusionWordsMap:start::", 18);
		loadExclusionWords();
		MessageController.log(FQCN, 548L, "ContentCacheHelper:reloadExclusionWordsMap:end::", 18);
	}

	protected static synchronized void reloadPopSiteCountry() {
		MessageController.log(FQCN, 544L, "ContentCacheHelper:reloadPopSiteCountry:start::", 18);
		loadPopSiteCountry();
		MessageController.log(FQCN, 548L, "ContentCacheHelper:reloadPopSiteCountry:end::", 18);
	}

	/**
	 * Exchange rates reload through the loader that keeps a Long watermark.
	 */
	protected static synchronized void reloadExchangeRates() {
		MessageController.log(FQCN, 1693L, "ContentCacheHelper:reloadExchangeRates:start::", 18);
		loadExchangeRates();
		MessageController.log(FQCN, 1695L, "ContentCacheHelper:reloadExchangeRates:end::", 18);
	}

	/**
	 * Look up in the cache.
	 * 
	 * @param tableName
	 *            the table name
	 * @return the object from static cache
	 */
	public static Object getObjectFromStaticCache(String tableName) {
		// Returns null both before init and for a missing key; the loaders treat null as no map
		// yet and create a new one.
		return contentCache == null ? null : contentCache.get(tableName);
	}

	/**
	 * Adds the object to the cache.
	 * 
	 * @param key
	 *            the key
	 * @param val
	 *            the value
	 */
	public static void putObjectInStaticCache(String key, Object val) {
		// Locks on the cache object, so calling this before init, while contentCache is null,
		// throws NullPointerException.
		synchronized (contentCache) {
			contentCache.put(key, val);
		}
	}

	/**
	 * Adds the object to the cache with time to live.
	 * 
	 * @param key
	 *            the key
	 * @param ttl
	 *            the time to live
	 * @param val
	 *            the value
	 */
	public static void putObjectInStaticCache(String key, int ttl, Object val) {
		// Same lock as the other writers; ttl is passed through to the cache.
		synchronized (contentCache) {
			contentCache.put(key, ttl, val);
		}
	}

	/**
	 * Removes the object from cache.
	 * 
	 * @param key
	 *            the key
	 */
	public static void removeObjectFromStaticCache(String key) {
		// Deleting a table key makes its next load start from an empty map, though the watermark
		// still limits that query to newer rows.
		synchronized (contentCache) {
			contentCache.delete(key);
		}
	}

	/**
	 * Gets the static cache size.
	 * 
	 * @return the cache size
	 */
	public static int getStaticCacheSize() {
		// No null guard, unlike the getter: calling before init throws.
		return contentCache.size();
	}
}
