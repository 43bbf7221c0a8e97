/*
 * Keeps DB_MESSAGE_CATALOG rows in one static LbrCache under two kinds of keys. Each row is stored
 * under NAMESPACE_DBMC plus its id. For each locale, a map from mcKey to id is stored under
 * NAMESPACE_DBMC_LOCALEID plus the locale id, with "-1" for rows that have no locale. One of the
 * init overloads must run first: it stores its settings in static fields and fills the cache from
 * a serialized file or from the database. Afterwards reloadDBMCCache pulls rows changed since
 * maxRowUpdatedDate, and modifyDBMCCache applies one changed row given as a column map, while
 * getValueForLocaleAndKey reads a message value back.
 */
package com.syvitra.cache.dbmcache;

import com.syvitra.cache.LbrCache;
import com.syvitra.cache.utils.CacheUtils;
import com.syvitra.dom.entity.DbMessageCatalog;
import com.syvitra.dom.entity.DbMessageCatalog_;
import com.syvitra.dom.entity.Locale;
import com.syvitra.framework.runtime.dao.Criteria;
import com.syvitra.framework.runtime.shared.context.CobrandContextAccessor;
import com.syvitra.framework.runtime.shared.dao.Enums;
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import oracle.jdbc.dcn.RowChangeDescription;

/**
 * All state is static, so the class serves as one process-wide holder; writes go through
 * putObjectInStaticCache and removeObjectFromStaticCache, which lock on the cache object.
 */
public class DBMessageCatalogCacheHelper{
	/**
	 * Null until init runs; getObjectFromStaticCache then returns null, while the put, remove and
	 * size methods need it to be set.
	 */
	private static LbrCache dbMessageCatalogCache = null;
	/**
	 * Thread count for the fixed pool in loadCache, which runs one task per locale; it must be
	 * positive when loadCache runs, because newFixedThreadPool rejects zero.
	 */
	private static int max_executor_threads = 0;
	private final static String FQCN = DBMessageCatalogCacheHelper.class.getName();
	/**
	 * Time-to-live passed with every entry that the loaders and the incremental paths put.
	 */
	private static int ttl = 0;
	private static DBChangeNotification dbChangeNotification = null;		
	private static OLTPOracleConnection oltpOracleConnection = null;	
	private static DBMCNotificationAction dbmcNotificationAction = null;
	private static String oltp_oracle_dcn_port;
	/**
	 * Prefix for entries that hold one DbMessageCatalog row keyed by its id; for example, id 42
	 * gives PAL.DB_MESSAGE_CATALOG_42.
	 */
	private static String NAMESPACE_DBMC = "PAL.DB_MESSAGE_CATALOG_";
	/**
	 * Prefix for the per-locale maps from mcKey to id (held as a string); locale 7 gives
	 * DB_MESSAGE_CATALOG_LOCALE_IDS_7, and rows with no locale use the suffix -1.
	 */
	private static String NAMESPACE_DBMC_LOCALEID = "DB_MESSAGE_CATALOG_LOCALE_IDS_";
	private static String reload_type = null;	
	private static boolean readFromFile = false;
	private static boolean serializeToFile = false;
	private static String serializationDir;
	private static List<Date> rowLastUpdatedList = new CopyOnWriteArrayList<Date>();
	private static List<Date> simpleRowLastUpdatedList = new ArrayList<Date>();
	/**
	 * Watermark of rowLastUpdated. loadCache seeds it from the listener, and
	 * populateMaxRowUpdateDate and reloadDBMCCache raise it; reloadDBMCCache fetches only rows
	 * newer than it.
	 */
	private static Date maxRowUpdatedDate = null;
	/**
	 * Built in the first init overload; it is both the listener registered for table changes and
	 * the source of the starting watermark.
	 */
	static DBChangeNotificationListener dbmcListener = null;
	/**
	 * Rows whose mcKey carries the site display-name marker; they are collected during
	 * reloadDBMCCache and emptied once their site ids are passed on.
	 */
	private static List<DbMessageCatalog> dbmcIdsForLuceneReindexing = new CopyOnWriteArrayList<DbMessageCatalog>();
	/**
	 * Sets up the single-database path with change notifications. It stores every setting, builds
	 * dbmcListener, then loads: from the file when readFromFile is true, with loadCache as the
	 * fallback, otherwise straight from loadCache.
	 */
	public static void init(LbrCache lbrCache,int ttl,int max_num_threads, DBChangeNotification dbChangeNotification, OLTPOracleConnection oltpOracleConnection, DBMCNotificationAction dbmcNotificationAction,String OLTP_ORACLE_DCN_PORT,String reloadType,boolean readFromFile, boolean serializeToFile, String serializationDir) {
		MessageController.log(FQCN, 101, "DBMessageCatalogCacheHelper:init:start::", 18);
		MessageController.log(FQCN, 102, "DBMessageCatalogCacheHelper:this is the modified version ::", 18);
		dbMessageCatalogCache = lbrCache;
		max_executor_threads = max_num_threads;
		DBMessageCatalogCacheHelper.ttl = ttl;
		DBMessageCatalogCacheHelper.dbChangeNotification = dbChangeNotification;
		DBMessageCatalogCacheHelper.oltpOracleConnection = oltpOracleConnection;
		DBMessageCatalogCacheHelper.dbmcNotificationAction = dbmcNotificationAction;
		oltp_oracle_dcn_port = OLTP_ORACLE_DCN_PORT;
		reload_type = reloadType;		
		DBMessageCatalogCacheHelper.readFromFile = readFromFile;
		DBMessageCatalogCacheHelper.serializeToFile = serializeToFile;
		DBMessageCatalogCacheHelper.serializationDir = serializationDir;
		// Must be created before loading, because loadCache reads the watermark from this listener
		// and registers it.
		dbmcListener = new DBChangeNotificationListener(dbmcNotificationAction,oltpOracleConnection);
		if( readFromFile ){
			loadCacheFromFile(false);
		}
		else{
			loadCache(false);
		}
		MessageController.log(FQCN, 103, "DBMessageCatalogCacheHelper:init:end::", 18);
	}
	
	
	/**
	 * Sets up the path for several OLTP databases. No notification objects or listener are set
	 * here, so the database fallback is loadCacheFromMultipleOLTP, which does not register for
	 * notifications.
	 */
	public static void init(LbrCache lbrCache,int ttl,int max_num_threads, boolean isMultipleMetaDataLoadingRequired, boolean readFromFile, boolean serializeToFile, String serializationDir) {
		MessageController.log(FQCN, 101, "DBMessageCatalogCacheHelper:init:start::", 18);
		MessageController.log(FQCN, 102, "DBMessageCatalogCacheHelper:this is the modified version ::", 18);
		dbMessageCatalogCache = lbrCache;
		max_executor_threads = max_num_threads;
		DBMessageCatalogCacheHelper.ttl = ttl;
		DBMessageCatalogCacheHelper.readFromFile = readFromFile;
		DBMessageCatalogCacheHelper.serializeToFile = serializeToFile;
		DBMessageCatalogCacheHelper.serializationDir = serializationDir;
		// The flag goes to CobrandContextAccessor before any loading starts.
		CobrandContextAccessor.setMultipleMetaDataLoadingRequired(isMultipleMetaDataLoadingRequired);
		if( readFromFile ){
			loadCacheFromFile(true);
		}
		else{
			loadCacheFromMultipleOLTP(false);
		}
		MessageController.log(FQCN, 103, "DBMessageCatalogCacheHelper:init:end::", 18);
	}
	
	@SuppressWarnings("unchecked")
	private static void loadCacheFromFile(boolean multipleOLTP) {
		try{
			long startTime = System.currentTimeMillis();
			File file = new File(serializationDir+"dbmccache.ser");
			try(ObjectInputStream oin = new ObjectInputStream(new FileInputStream(file))){
				Map<String,Object> store = (Map<String,Object>) oin.readObject();
				dbMessageCatalogCache.setStore(store);
			}
			long endTime = System.currentTimeMillis();
			System.out.println("DBMC Cache Loaded From File in ms : "+(endTime-startTime));
		}catch(Exception exc){
			exc.printStackTrace();
			if(multipleOLTP){
				loadCacheFromMultipleOLTP(false);
			}
			else{
				loadCache(false);
			}
		}	
	}
	
	/**
	 * Writes the current store to the same file that loadCacheFromFile reads, so a later start
	 * with readFromFile can skip the database; failures are only printed.
	 */
	private static void serializeCacheToFile() {
		try{
			File file = new File(serializationDir+"dbmccache.ser");
			if( !file.exists() ){
				file.createNewFile();
			}
			try(ObjectOutputStream oout = new ObjectOutputStream(new FileOutputStream(file))){
				oout.writeObject(dbMessageCatalogCache.getStore());
				oout.flush();
			}
		}catch(Exception exc){
			exc.printStackTrace();
		}
	}
	
	/**
	 * Removes any registration for the table on the configured port; errors are logged and
	 * swallowed so the load that follows still runs.
	 */
	private static void unregisterForNotifications(){
		try {
			dbChangeNotification.checkAndUnregisterNotifications(oltpOracleConnection.getOracleConnection(), "PAL.DB_MESSAGE_CATALOG",oltp_oracle_dcn_port);
		} catch (Exception ex) {	
			MessageController.log(FQCN, 105  ,"DBMessageCatalogCacheHelper:loadCache:exception while unregistering for :: PAL.DB_MESSAGE_CATALOG :: "+ex.getMessage(), 22);
			ex.printStackTrace();
		}
	}
	
	/**
	 * Attaches dbmcListener to PAL.DB_MESSAGE_CATALOG on the configured port; on error the cache
	 * stays filled but the failure is only logged.
	 */
	private static void registerForNotifications(){		
		try {
			dbChangeNotification.registerForNotifications(oltpOracleConnection.getOracleConnection(), "PAL.DB_MESSAGE_CATALOG", oltp_oracle_dcn_port, dbmcListener);
		} catch (Exception ex) {
			MessageController.log(FQCN, 115  ,"DBMessageCatalogCacheHelper:loadCache:exception while registering for :: PAL.DB_MESSAGE_CATALOG :: "+ex.getMessage(), 22);
			ex.printStackTrace();
		}
	}
	
	
	/**
	 * For each database entry in the cobrand context, sets CobrandContextAccessor.cobrandId to the
	 * first id of that entry and queries rows with isDeleted 0 or null whose mcKey matches either
	 * display-name pattern. Rows that have a locale are cached under mcKey, underscore, locale id,
	 * and every row is grouped by mcKey into one map stored under
	 * COB_DB_MESSAGE_CATALOG_LOCALE_IDS.
	 */
	public static void loadCacheFromMultipleOLTP(boolean reload) {
		MessageController.log(FQCN, 104  ,"DBMessageCatalogCacheHelper:loadCache:start::", 10);
		long st = System.currentTimeMillis();
		// crt matches isDeleted 0 or null, crt1 matches either key pattern, and crt2 holds both
		// groups.
		Criteria crt = new Criteria();
		crt.or(DbMessageCatalog_.isDeleted, 0L);
		crt.orNull(DbMessageCatalog.class, DbMessageCatalog_.isDeleted);
		Criteria crt1 = new Criteria();	
		crt1.or(DbMessageCatalog_.mcKey, Enums.Op.like, "com.syvitra.cobrands.%.db.new_display_name.site.%");
		crt1.or(DbMessageCatalog_.mcKey, Enums.Op.like, "com.syvitra.cobrands.%.db.display_name.sum_info.%");
		Criteria crt2 = new Criteria();
		crt2.add(crt);
		crt2.add(crt1);	
		
		HashMap<String, ArrayList<DbMessageCatalog>> dbmcKeyToIdMap = new HashMap<String, ArrayList<DbMessageCatalog>>();		
		Map<String,List<Long>> cobrandContext =  CobrandContextAccessor.getConext();
		for(Map.Entry<String,List<Long>> entry : cobrandContext.entrySet()){
			String dbType = entry.getKey();
			// Only the first cobrand id of each entry is used; an empty list would make get(0)
			// throw.
			Long cobrandId = entry.getValue().get(0);
			// The static cobrandId is set before each query and reset to null at the end of the
			// method.
			CobrandContextAccessor.cobrandId=cobrandId;
			 List<DbMessageCatalog> listDbMessageCatalog = DbMessageCatalog.DAO.getResult(crt2);
			 for (DbMessageCatalog dbMessageCatalog : listDbMessageCatalog) {
				 // A key found in several databases collects one row per match in the same list.
				 ArrayList<DbMessageCatalog> list = dbmcKeyToIdMap.get(dbMessageCatalog.getMcKey());
				 if( list == null ) {
					 list = new ArrayList<DbMessageCatalog>();
				 }
				 list.add(dbMessageCatalog);
				 dbmcKeyToIdMap.put(dbMessageCatalog.getMcKey(), list);
				 // Rows without a locale appear only in the grouped map, not under a direct key.
				 if(dbMessageCatalog.getLocaleId()!=null){
					 putObjectInStaticCache(dbMessageCatalog.getMcKey()+"_"+dbMessageCatalog.getLocaleId(), ttl, dbMessageCatalog);
				 }
			 }
		}
		putObjectInStaticCache("COB_DB_MESSAGE_CATALOG_LOCALE_IDS", ttl, dbmcKeyToIdMap);	
		
		long ed = System.currentTimeMillis();
		long timeTaken = ed-st;
		// The file is written only after every database has been read, so it holds the full store.
		if(serializeToFile){
			serializeCacheToFile();
		}
		MessageController.log(FQCN, 116  ,"DBMessageCatalogCacheHelper:loadCache:Total time taken for loading DBMessageCatalog Cache::in ms::"+timeTaken, 10);
		CobrandContextAccessor.cobrandId=null;
	}
	
	/**
	 * Loads the single-database path. It drops the notification registration, seeds
	 * maxRowUpdatedDate from the listener, loads each locale's live rows in parallel, then loads
	 * the rows with no locale, and finally registers again and optionally writes the file. The
	 * reload argument does not change these steps.
	 */
	public static void loadCache(boolean reload) {
		MessageController.log(FQCN, 104  ,"DBMessageCatalogCacheHelper:loadCache:start::", 18);
		unregisterForNotifications();
		// Read before any query runs; reloadDBMCCache later fetches only rows updated after this
		// value.
		maxRowUpdatedDate = dbmcListener.getMaxUpdateDateForDBMCCache();
		long st = System.currentTimeMillis();
		List<Locale> locales = Locale.DAO.get();
		MessageController.log(FQCN, 106  ,"DBMessageCatalogCacheHelper:number of locales:"+locales.size(), 18);
		MessageController.log(FQCN, 107  ,"DBMessageCatalogCacheHelper:initializing executor service::for:locales.size:"+locales.size(), 18);
		// A new pool is created on each call and shut down below.
		ExecutorService executor = Executors.newFixedThreadPool(max_executor_threads);
		MessageController.log(FQCN, 108  ,"DBMessageCatalogCacheHelper:executor::"+executor, 18);
		for (int i = 0; i < locales.size(); i++) {
			Locale locale = locales.get(i);
			// Each task reads one locale's rows with isDeleted 0 or null. It starts from the map
			// already cached for that locale, so keys from an earlier load stay unless a row
			// overwrites them.
			Runnable worker = new Runnable() {
				public void run() {
					MessageController.log(FQCN, 109  ,"DBMessageCatalogCacheHelper:loadCache:Starting Asynchronous task :for : localeId::"+locale.getLocaleId(), 18);
					Criteria crt = new Criteria();
					crt.or(DbMessageCatalog_.isDeleted, 0L);					
					crt.orNull(DbMessageCatalog.class, DbMessageCatalog_.isDeleted);
					Criteria crt1 = new Criteria();
					crt1.add(DbMessageCatalog_.localeId, Long.valueOf(locale.getLocaleId()));
					crt1.add(crt);										
					ConcurrentHashMap<String,String> dbmcKeyToIdMap =  (ConcurrentHashMap<String, String>) getObjectFromStaticCache(NAMESPACE_DBMC_LOCALEID+locale.getLocaleId()+"");
					if( dbmcKeyToIdMap == null ) {
						dbmcKeyToIdMap = new ConcurrentHashMap<String,String>();
					}
					List<DbMessageCatalog> listDbMessageCatalog = DbMessageCatalog.DAO.getResult(crt1);					
					for (DbMessageCatalog dbMessageCatalog : listDbMessageCatalog) {
						dbmcKeyToIdMap.put(dbMessageCatalog.getMcKey(), dbMessageCatalog.getDbMessageCatalogId()+"");
						// Tasks run at the same time, so these puts are serialized by the lock in
						// putObjectInStaticCache.
						putObjectInStaticCache(NAMESPACE_DBMC+dbMessageCatalog.getDbMessageCatalogId()+"", ttl, dbMessageCatalog);
					}			
					putObjectInStaticCache(NAMESPACE_DBMC_LOCALEID+locale.getLocaleId()+"", ttl, dbmcKeyToIdMap);						
					MessageController.log(FQCN, 110  ,"DBMessageCatalogCacheHelper:loadCache:Asynchronous task completed :for : localeId::"+locale.getLocaleId(), 18);
				}
			};
			executor.execute(worker);
		}
		// shutdown accepts no new tasks; the loop keeps this thread from reaching the locale-less
		// rows or registration until every locale task has stored its map.
		executor.shutdown();
		// wait until all locale tasks have finished
		while (!executor.isTerminated()) {        	
        }
		Criteria crt = new Criteria();
		crt.or(DbMessageCatalog_.isDeleted, 0L);					
		crt.orNull(DbMessageCatalog.class, DbMessageCatalog_.isDeleted);
		
		Criteria crt1 = new Criteria();
		// Rows with a null locale go into a fresh map under suffix -1, which replaces any earlier
		// map for that suffix.
		crt1.addNull(DbMessageCatalog_.localeId);				
		crt1.add(crt);
		MessageController.log(FQCN, 111  ,"DBMessageCatalogCacheHelper:loadCache:Retrieving Data started :for  locale_id=null::", 18);
		ConcurrentHashMap<String,String> dbmcKeyToIdMap_defaultLocale = new ConcurrentHashMap<String,String>();
		List<DbMessageCatalog> listDbMessageCatalog_defaultLocale = DbMessageCatalog.DAO.getResult(crt1);
		for (DbMessageCatalog dbMessageCatalog : listDbMessageCatalog_defaultLocale) {
			dbmcKeyToIdMap_defaultLocale.put(dbMessageCatalog.getMcKey(), dbMessageCatalog.getDbMessageCatalogId()+"");
			putObjectInStaticCache(NAMESPACE_DBMC+dbMessageCatalog.getDbMessageCatalogId()+"", ttl, dbMessageCatalog);
		}			
		putObjectInStaticCache(NAMESPACE_DBMC_LOCALEID+"-1", ttl, dbmcKeyToIdMap_defaultLocale);
		
		
		System.out.println("total size for main cache i.e. dbmc table cache :: "+getStaticCacheSize());
		MessageController.log(FQCN, 112  ,"DBMessageCatalogCacheHelper:loadCache:total size for main cache i.e. dbmc table cache :: "+getStaticCacheSize(), 18);
		MessageController.log(FQCN, 113  ,"DBMessageCatalogCacheHelper:loadCache:Retrieving Data completed :for  locale_id=null::", 18);
		System.out.println("Finished all threads");
		MessageController.log(FQCN, 114  ,"DBMessageCatalogCacheHelper:loadCache:Finished all threads", 18);
		long ed = System.currentTimeMillis();
		long timeTaken = ed-st;
		MessageController.log(FQCN, 116  ,"DBMessageCatalogCacheHelper:loadCache:maxRowUpdatedDate::in ms::"+maxRowUpdatedDate, 18);		
		// Registration happens only after all the maps are stored.
		registerForNotifications();
		if(serializeToFile){
			serializeCacheToFile();
		}
		MessageController.log(FQCN, 116  ,"DBMessageCatalogCacheHelper:loadCache:Total time taken for loading DBMessageCatalog Cache::in ms::"+timeTaken, 18);
		
	}
	
	/**
	 * Uses the last dot-separated segment of each mcKey as a site id; for example, a.b.site.123
	 * gives 123. The set drops duplicates, null keys are skipped, and CacheUtils is not called
	 * when no id was found.
	 */
	private static void invokeReindexing(List<DbMessageCatalog> dbMessageCatalogs) {
		Set<String> siteIds = new HashSet<String>();
		for (DbMessageCatalog dbMessageCatalog : dbMessageCatalogs) {
			String mcKey = dbMessageCatalog.getMcKey();
			if(mcKey!=null){
				String mcKeyArr[] = mcKey.split("\\.");
				String siteId = mcKeyArr[mcKeyArr.length-1];
				siteIds.add(siteId);
			}
		}
		if(siteIds.size()>0){
			CacheUtils.invokeSiteReindexing(siteIds);						
		}		
	}

	/**
	 * Copies the concurrent list into the plain list, sorts it ascending and takes the last date
	 * as the watermark. For example, 10:05, 10:01 and 10:03 sort to 10:01, 10:03, 10:05, giving
	 * 10:05. With no dates the watermark is left as it was. Both lists are cleared afterwards.
	 */
	private static void populateMaxRowUpdateDate() {
		if(rowLastUpdatedList.size()>0){
			simpleRowLastUpdatedList.addAll(rowLastUpdatedList);			
		}
		Collections.sort(simpleRowLastUpdatedList);
		if(simpleRowLastUpdatedList.size()>0){
			System.out.println("simpleRowLastUpdatedList.get(0)::????"+simpleRowLastUpdatedList.get(0));
		}
		if(simpleRowLastUpdatedList.size()>0){						
			System.out.println("simpleRowLastUpdatedList.get(simpleRowLastUpdatedList.size()-1)::?????"+simpleRowLastUpdatedList.get(simpleRowLastUpdatedList.size()-1));
		}
		if(simpleRowLastUpdatedList.size()>0){
			maxRowUpdatedDate = simpleRowLastUpdatedList.get(simpleRowLastUpdatedList.size()-1);
		}		
		MessageController.log(FQCN, 116  ,"rowLastUpdatedList.size:::"+rowLastUpdatedList.size(), 18);
		MessageController.log(FQCN, 117  ,"simpleRowLastUpdatedList.size:::"+simpleRowLastUpdatedList.size(), 18);
		rowLastUpdatedList.clear();
		simpleRowLastUpdatedList.clear();
		MessageController.log(FQCN, 118  ,"after clear rowLastUpdatedList.size:::"+rowLastUpdatedList.size(), 18);
		MessageController.log(FQCN, 119  ,"after clear simpleRowLastUpdatedList.size:::"+simpleRowLastUpdatedList.size(), 18);
		MessageController.log(FQCN, 120  ,"maxRowUpdatedDate:::"+maxRowUpdatedDate, 18);
		
	}

	/**
	 * A null locale becomes "-1". The method first tries the direct key key_locale written by
	 * loadCacheFromMultipleOLTP, then the index written by loadCache. For example, key k with
	 * locale 7 tries k_7, then the map under DB_MESSAGE_CATALOG_LOCALE_IDS_7; if that map yields
	 * id "42", it reads PAL.DB_MESSAGE_CATALOG_42. The result is the row's value, or null when the
	 * cache is unset or nothing matches.
	 */
	public static Object getValueForLocaleAndKey(String key, String localeId) {		
		long st = System.currentTimeMillis();
		String mc_value=null;
		localeId = localeId==null?"-1":localeId;
		DbMessageCatalog dbMessageCatalog =  dbMessageCatalogCache!=null?(DbMessageCatalog) getObjectFromStaticCache(key+"_"+localeId):null;
		if(dbMessageCatalog==null && dbMessageCatalogCache!=null){
			Map<String,String> dbmcKeyToIdMap = (Map<String,String>) getObjectFromStaticCache(NAMESPACE_DBMC_LOCALEID+localeId);
			String dbmcId = dbmcKeyToIdMap!=null?dbmcKeyToIdMap.get(key):null;
			if(dbmcId!=null){
				dbMessageCatalog = (DbMessageCatalog) getObjectFromStaticCache(NAMESPACE_DBMC+dbmcId);
			}
		}
		if(dbMessageCatalog!=null){
			mc_value = dbMessageCatalog.getValue();
		}
		
		long et = System.currentTimeMillis();
		long timeInMs = (et-st);
		MessageController.log(FQCN, 117  ,"DBMessageCatalogCacheHelper:getObjectFromStaticCache:Total Time Taken To Get Data From Cache ::in ms::"+timeInMs, 18);
		return mc_value;
	}	

	/**
	 * Returns null and logs when init has not set the cache; otherwise it delegates to the cache.
	 */
	public static Object getObjectFromStaticCache(String key) {
		if(dbMessageCatalogCache==null){
			MessageController.log(FQCN, 388, "Cache key("+"com.syvitra.cache.dbmccache.loadData.multiple.oltp"+") is disabled", 18);
			return null;
		}
		return dbMessageCatalogCache.get(key);
	}
	@SuppressWarnings("unchecked")
	public static ConcurrentHashMap<String,DbMessageCatalog> getContentForLocaleID(String localeId) {
		if(localeId==null){
			localeId = "-1";
		}
		return (ConcurrentHashMap<String,DbMessageCatalog>) dbMessageCatalogCache.get(localeId);
	}

	/**
	 * Both put overloads and the remove method lock on the cache instance, so writes from the
	 * parallel locale tasks are applied one at a time.
	 */
	public static void putObjectInStaticCache(String key, Object val) {
		synchronized (dbMessageCatalogCache) {
			dbMessageCatalogCache.put(key, val);			
		}		
	}
	
	public static void putObjectInStaticCache(String key, int ttl, Object val) {
		synchronized (dbMessageCatalogCache) {
			dbMessageCatalogCache.put(key, ttl, val);
		}		
	}

	public static void removeObjectFromStaticCache(String key) {
		synchronized (dbMessageCatalogCache) {
			dbMessageCatalogCache.delete(key);
		}
	}


	/**
	 * Entry count as reported by the cache; it is used only in logs here.
	 */
	public static int getStaticCacheSize() {
		return dbMessageCatalogCache.size();
	}
	
	
	/**
	 * Applies changes incrementally and does nothing until maxRowUpdatedDate is set. It fetches
	 * every row updated after the watermark, deleted rows included, because no isDeleted filter is
	 * added. For each row it clears the old key mapping and removes the row if it is deleted,
	 * otherwise it maps the key and stores the row; it then raises the watermark. The method is
	 * static synchronized, so it shares the class lock with modifyDBMCCache.
	 */
	public static synchronized void reloadDBMCCache() {	
		MessageController.log(FQCN, 118  ,Thread.currentThread().getName() +":: DBMessageCatalogCacheHelper:reloadDBMCCache:start::", 18);	
		long startTime = System.currentTimeMillis();
		Criteria crt1 = new Criteria();
		MessageController.log(FQCN, 118  ,Thread.currentThread().getName() +":: DBMessageCatalogCacheHelper:reloadDBMCCache:maxRowUpdatedDate::"+maxRowUpdatedDate, 18);	
		if(maxRowUpdatedDate!=null){					
			MessageController.log(FQCN, 118  ,Thread.currentThread().getName() +":: DBMessageCatalogCacheHelper:reloadDBMCCache:inside loop to check incremental changes::", 18);
			// A new Date copy, so the criteria holds its own instance rather than the shared
			// field.
			crt1.add(DbMessageCatalog_.rowLastUpdated, Enums.Op.gt, new Date(maxRowUpdatedDate.getTime()));
			List<DbMessageCatalog> listDbMessageCatalog = DbMessageCatalog.DAO.getResult(crt1);
			MessageController.log(FQCN, 118  ,Thread.currentThread().getName() +":: DBMessageCatalogCacheHelper:reloadDBMCCache:inside loop to check incremental changes:size:"+listDbMessageCatalog.size(), 18);
			for (DbMessageCatalog dbMessageCatalog : listDbMessageCatalog) {
				MessageController.log(FQCN, 118  ,Thread.currentThread().getName() +":: DBMessageCatalogCacheHelper:reloadDBMCCache:inside for loop :"+dbMessageCatalog.getDbMessageCatalogId(), 18);				
				String localeId = null;
				if(dbMessageCatalog.getLocaleId() == null){
					localeId  = "-1";
				}
				else{
					localeId = dbMessageCatalog.getLocaleId()+"";
				}
				// The map for the row's current locale; a locale with no map yet starts empty.
				ConcurrentHashMap<String,String> dbmcKeyToIdMap =  (ConcurrentHashMap<String, String>) getObjectFromStaticCache(NAMESPACE_DBMC_LOCALEID+localeId);
				if( dbmcKeyToIdMap == null ) {
					dbmcKeyToIdMap = new ConcurrentHashMap<String,String>();
				}
				// Only a value of exactly 1 counts as deleted; null or 0 is treated as live.
				boolean isDeleted = dbMessageCatalog.getIsDeleted()!=null && dbMessageCatalog.getIsDeleted()==1;									
				// Removes the mcKey of the cached copy from its old locale map first, so a row
				// whose key or locale changed leaves no stale mapping behind.
				modifyExistingMappingsInCache(dbMessageCatalog.getDbMessageCatalogId()+"",dbMessageCatalog,isDeleted);
				MessageController.log(FQCN, 118  ,Thread.currentThread().getName() +":: DBMessageCatalogCacheHelper:reloadDBMCCache::locale::"+dbMessageCatalog.getLocaleId()+"::isDeleted:"+isDeleted+":mckey:"+dbMessageCatalog.getMcKey()+"::id::"+dbMessageCatalog.getDbMessageCatalogId()+"::size::"+listDbMessageCatalog.size(), 18);										
				if(!isDeleted){
					dbmcKeyToIdMap.put(dbMessageCatalog.getMcKey(), dbMessageCatalog.getDbMessageCatalogId()+"");
					putObjectInStaticCache(NAMESPACE_DBMC+dbMessageCatalog.getDbMessageCatalogId()+"", ttl, dbMessageCatalog);
				}
				
				// Moves the watermark to the newest row seen. For example, with watermark 10:00
				// and rows at 10:02 and 10:05 it ends at 10:05, and the next call queries after
				// 10:05.
				maxRowUpdatedDate = dbMessageCatalog.getRowLastUpdated()!=null && maxRowUpdatedDate.before(dbMessageCatalog.getRowLastUpdated())?dbMessageCatalog.getRowLastUpdated():maxRowUpdatedDate;				
				// The map is stored back even when it was created fresh, so a new locale gets its
				// map.
				putObjectInStaticCache(NAMESPACE_DBMC_LOCALEID+localeId, ttl, dbmcKeyToIdMap);
				// Matching rows are collected here and passed to invokeReindexing once, after the
				// loop.
				if(dbMessageCatalog.getMcKey().indexOf("com.syvitra.db.new_display_name.site") > -1){
					dbmcIdsForLuceneReindexing.add(dbMessageCatalog);					
				}
			}
			if(dbmcIdsForLuceneReindexing.size()>0){
				invokeReindexing(dbmcIdsForLuceneReindexing);
				dbmcIdsForLuceneReindexing.clear();
			}
			MessageController.log(FQCN, 118  ,Thread.currentThread().getName() +":: DBMessageCatalogCacheHelper:reloadDBMCCache:outside for loop:", 18);
			long endTime = System.currentTimeMillis();
			MessageController.log(FQCN, 118  ,Thread.currentThread().getName() +":: DBMessageCatalogCacheHelper:reloadDBMCCache:updated changes:size:"+listDbMessageCatalog.size(), 18);
			MessageController.log(FQCN, 118  ,Thread.currentThread().getName() +":: DBMessageCatalogCacheHelper:reloadDBMCCache:timeTaken::"+(endTime-startTime), 18);
		}
		
		MessageController.log(FQCN, 119  ,Thread.currentThread().getName() +":: DBMessageCatalogCacheHelper:reloadDBMCCache:end::", 18);
	}
	
	/**
	 * Looks up the cached copy by id and, if there is one, removes its mcKey from the map of its
	 * own locale (-1 when null); this relies on that locale's map being cached whenever the row
	 * is. A deleted row's entry is then removed as well.
	 */
	private static void modifyExistingMappingsInCache(String dbmcId,DbMessageCatalog dbMessageCatalog,boolean isDeleted){
		DbMessageCatalog exstDbMessageCatalog = (DbMessageCatalog) getObjectFromStaticCache(NAMESPACE_DBMC+dbmcId);
		if(exstDbMessageCatalog!=null){
			long exstLocaleId = 0;
			String exstKey = exstDbMessageCatalog.getMcKey();
			ConcurrentHashMap<String,String> dbmcKeyToIdMap = null;
			if(exstDbMessageCatalog.getLocaleId()==null){
				exstLocaleId = -1;
				dbmcKeyToIdMap = (ConcurrentHashMap<String, String>) getObjectFromStaticCache(NAMESPACE_DBMC_LOCALEID+"-1");
			}
			else{
				exstLocaleId = exstDbMessageCatalog.getLocaleId();
				dbmcKeyToIdMap = (ConcurrentHashMap<String, String>) getObjectFromStaticCache(NAMESPACE_DBMC_LOCALEID+exstLocaleId+"");
			}
			dbmcKeyToIdMap.remove(exstKey);
		}
		if(isDeleted){
			removeObjectFromStaticCache(NAMESPACE_DBMC+dbmcId);			
		}		
	}
	
	/**
	 * Handles one changed row given as a map keyed by the column names IS_DELETED,
	 * DB_MESSAGE_CATALOG_ID, LOCALE_ID and MC_KEY. It re-reads the row by id and treats it as
	 * removed when IS_DELETED is 1 or the row no longer exists. Otherwise it stores the fresh row,
	 * removes the old key from the old locale map and adds the new key to the new locale map. Any
	 * exception is logged and swallowed, leaving the cache as far as it got.
	 */
	protected static synchronized void modifyDBMCCache(HashMap<String, Object> rowDetails, RowChangeDescription.RowOperation ro) {
		try{
			MessageController.log(FQCN, 133  ,"DBMessageCatalogCacheHelper...modifyDBMCCache ....start ", 18);
			String isDeleted = rowDetails.get("IS_DELETED")==null?null : ((BigDecimal)rowDetails.get("IS_DELETED")).toString();
			// The id is required; if it is missing the cast or unboxing throws, the catch below
			// logs it, and the cache is left unchanged.
			long dbmcId = ((BigDecimal)rowDetails.get("DB_MESSAGE_CATALOG_ID")).longValue();
			String mod_locale_id = rowDetails.get("LOCALE_ID")!=null? rowDetails.get("LOCALE_ID").toString():"-1";
			String mod_mc_key = (String)rowDetails.get("MC_KEY");
			//Get Existing Properties
			DbMessageCatalog exstDbMessageCatalog = (DbMessageCatalog) getObjectFromStaticCache(NAMESPACE_DBMC+dbmcId);
			// The current row comes from the database by id; its locale and key decide the new
			// mapping, and MC_KEY from the map is used only when the row is gone.
			DbMessageCatalog modDbMessageCatalog = DbMessageCatalog.DAO.getSingle(DbMessageCatalog_.dbMessageCatalogId, dbmcId);	
			long exstLocaleId = 0;
			String exstKey=null;					
			// Starts as an empty map and is replaced by the cached locale map only when a cached
			// copy exists.
			ConcurrentHashMap<String,String> keysToIdsMap = new ConcurrentHashMap<String, String>();			
			if(exstDbMessageCatalog!=null){
				exstLocaleId = exstDbMessageCatalog.getLocaleId()!=null?exstDbMessageCatalog.getLocaleId():-1;
				exstKey = exstDbMessageCatalog.getMcKey();
				keysToIdsMap =  (ConcurrentHashMap<String, String>) getObjectFromStaticCache(NAMESPACE_DBMC_LOCALEID+exstLocaleId+"");
				MessageController.log(FQCN, 137  ,"DBMessageCatalogCacheHelper...modifyDBMCCache ....exstDbMessageCatalog... "+exstDbMessageCatalog, 18);
			}
			//Get Modified Properties
			long modLocaleId  = modDbMessageCatalog!=null && modDbMessageCatalog.getLocaleId()!=null?modDbMessageCatalog.getLocaleId():-1;
			String modKey = modDbMessageCatalog!=null?modDbMessageCatalog.getMcKey():mod_mc_key;
			ConcurrentHashMap<String,String> mod_keysToIdsMap =  (ConcurrentHashMap<String, String>) getObjectFromStaticCache(NAMESPACE_DBMC_LOCALEID+modLocaleId+"");
			
			MessageController.log(FQCN, 135  ,"DBMessageCatalogCacheHelper...modifyDBMCCache ....number of entries... "+dbMessageCatalogCache.size(), 18);
			// Removal is by id, so it works even when the database no longer has the row.
			if((isDeleted!=null && isDeleted.equals("1")) || modDbMessageCatalog == null){
				removeObjectFromStaticCache(NAMESPACE_DBMC+dbmcId+"");
				if(exstKey!=null){
					keysToIdsMap.remove(exstKey);
				}
			}
			else{
				putObjectInStaticCache(NAMESPACE_DBMC+dbmcId+"", ttl,modDbMessageCatalog);
				if(exstKey!=null){					
					keysToIdsMap.remove(exstKey);
				}
				// A locale with no map yet gets an empty one stored under its key before the mcKey
				// is added.
				if(mod_keysToIdsMap == null){
					mod_keysToIdsMap = new ConcurrentHashMap<String, String>();
					putObjectInStaticCache(NAMESPACE_DBMC_LOCALEID+modLocaleId+"", ttl, mod_keysToIdsMap);
				}
				mod_keysToIdsMap.put(modKey, modDbMessageCatalog.getDbMessageCatalogId()+"");			
			}
			MessageController.log(FQCN, 135  ,"DBMessageCatalogCacheHelper...modifyDBMCCache ....after .. number of entries... "+dbMessageCatalogCache.size(), 18);
			MessageController.log(FQCN, 135  ,"DBMessageCatalogCacheHelper...modifyDBMCCache ....end ", 18);			
		}catch(Exception ex){	
			MessageController.log(FQCN, 130  ,"DBMessageCatalogCacheHelper...modifyDBMCCache .... "+ex.getMessage(), 22);
			ex.printStackTrace();
		}
	}

}
