/*
 * Builds the application's in-memory caches at Spring startup and sets up how the content cache is
 * reloaded. init runs once per class loader, guarded by a static flag. It builds the DB message
 * catalog cache (only when multiple OLTP metadata loading is enabled), then the content cache,
 * then the misc cache. Each cache comes from initializeSimpleCache and is handed to its matching
 * static helper. The content cache is then refreshed either by a daemon thread that reloads it on
 * a fixed interval or by Oracle database change notifications on PAL.CACHED_TABLE_INFO, and
 * destroy stops that thread by interrupting it.
 */
package com.syvitra.cache;

import com.syvitra.cache.contentcache.ContentCacheHelper;
import com.syvitra.cache.contentcache.ContentCacheNotificationAction;
import com.syvitra.cache.dbmcache.DBMCNotificationAction;
import com.syvitra.cache.dbmcache.DBMessageCatalogCacheHelper;
import com.syvitra.cache.misccache.YSLMiscCacheHandler;
import com.syvitra.nextgen.logging.LoggingInit;
import com.syvitra.nextgen.logging.MessageController;
import com.syvitra.oracle.notifications.DBChangeNotification;
import com.syvitra.oracle.notifications.connection.OLTPOracleConnection;
import com.syvitra.oracle.notifications.listener.DBChangeNotificationListener;

import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.sql.DataSource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component("cacheServiceInit")
public class CacheServiceInit {
	/**
	 * Static, so the guard covers every instance in the class loader; it is set only after all
	 * caches are built, so a failed init leaves it false.
	 */
	private static boolean initialized = false;
	private static final String FQCN = CacheServiceInit.class.getName();
	/**
	 * Port used when registering and unregistering change notifications; init replaces this
	 * default with the oltp-oracle-dcn-port system property when that is set, before any cache
	 * that uses the port is built.
	 */
	private String OLTP_ORACLE_DCN_PORT = "47633";
	/**
	 * Holds the reload thread started by initializeSchedulerThread so destroy can interrupt it;
	 * stays null when the content cache does not use the scheduler reload type.
	 */
	private Thread schedulerThread;

	@Autowired(required = true)
	private DBMCNotificationAction dbmcNotificationAction;

	@Autowired(required = true)
	private OLTPOracleConnection oltpOracleConnection;
	
	@Autowired(required = true)
	@Qualifier("LoggingInit")
	LoggingInit loggingInit;
	
	@Autowired
	private DataSource domDataSource;

	@Autowired
	DBChangeNotification dbChangeNotification;

	@Autowired
	ContentCacheNotificationAction contentCacheNotificationAction;

	/**
	 * DB message catalog settings: maxAge, autoCleanup and autoCleanupIntervalSec go to
	 * SimpleCache, while ttl, the thread count and the file flags go to
	 * DBMessageCatalogCacheHelper.
	 */
	@Value("${com.syvitra.cache.dbmccache.maxAge}")
	private int dbmc_maxAge;

	@Value("${com.syvitra.cache.dbmccache.autoCleanup}")
	private boolean dbmc_autoCleanup;

	@Value("${com.syvitra.cache.dbmccache.autoCleanupIntervalSec}")
	private int dbmc_autoCleanupIntervalSec;

	@Value("${com.syvitra.cache.dbmccache.max_executor_threads}")
	private int dbMessageCatalog_max_threads;

	@Value("${com.syvitra.cache.dbmccache.entries.ttl}")
	private int dbmc_ttl;

	@Value("${com.syvitra.cache.dbmccache.name}")
	private String dbmc_cache_name;

	@Value("${com.syvitra.cache.dbmccache.type}")
	private String dbmc_cache_type;

	@Value("${com.syvitra.cache.dbmccache.reload}")
	private String dbmc_reload_type;

	@Value("${com.syvitra.cache.dbmccache.reload.scheduler.interval}")
	private int dbmc_reload_interval_in_mins;

	/**
	 * Content cache settings; the reload value selects 'scheduler' or 'dcn' in
	 * initializeContentCache, and any other value leaves the cache with no automatic reload.
	 */
	@Value("${com.syvitra.cache.ccache.name}")
	private String cc_name;

	@Value("${com.syvitra.cache.ccache.maxAge}")
	private int cc_maxAge;

	@Value("${com.syvitra.cache.ccache.autoCleanup}")
	private boolean cc_autoCleanup;

	@Value("${com.syvitra.cache.ccache.autoCleanupIntervalSec}")
	private int cc_autoCleanupIntervalSec;

	@Value("${com.syvitra.cache.ccache.entries.ttl}")
	private int cc_ttl;

	@Value("${com.syvitra.cache.ccache.reload}")
	private String cc_reload_type;

	@Value("${com.syvitra.cache.ccache.reload.scheduler.interval}")
	private int cc_reload_interval_in_mins;

	@Value("${com.syvitra.cache.misc.name}")
	private String misc_cache_name;

	@Value("${com.syvitra.cache.misc.type}")
	private String misc_cache_type;

	@Value("${com.syvitra.cache.misc.maxAge}")
	private int misc_cache_maxAge;

	@Value("${com.syvitra.cache.misc.autoCleanup}")
	private boolean misc_cache_autoCleanup;

	@Value("${com.syvitra.cache.misc.autoCleanupIntervalSec}")
	private int misc_cache_autoCleanupIntervalSec;

	@Value("${com.syvitra.cache.misc.entries.ttl}")
	private int misc_cache_ttl;
	
	/**
	 * When true, initializeContentCache skips reading the latest update date through the listener;
	 * both file flags are passed to the helpers unchanged.
	 */
	@Value("${com.syvitra.cache.readFromFile}")
	private boolean readFromFile;
	
	@Value("${com.syvitra.cache.serializeToFile}")
	private boolean serializeToFile;
	
	@Value("${com.syvitra.cache.serialization.dir}")
	private String serializationDir;

	/**
	 * Decides whether init builds the DB message catalog cache at all, and is also passed on to
	 * its helper.
	 */
	@Value("${com.syvitra.cache.dbmccache.loadData.multiple.oltp}")
	private boolean isMultipleMetaDataLoadingRequired;

	@PostConstruct
	public void init() throws Exception {
		
		MessageController.log(FQCN, 101, "CacheServiceInit::start::",
				18);
		// The system property, when present, overrides the default port.
		if (System.getProperty("oltp-oracle-dcn-port") != null) {
			OLTP_ORACLE_DCN_PORT = System.getProperty("oltp-oracle-dcn-port");
		}
		// A second call, for example from a second instance in the same class loader, fails here
		// before any cache is rebuilt.
		if (initialized) {
			throw new RuntimeException("cache already initialized");
		}
		if(isMultipleMetaDataLoadingRequired) {
			initializeDBMessageCatalogCache();
		}
		// Any RuntimeException from these steps escapes the PostConstruct method, so the context
		// fails to start and initialized stays false.
		initializeContentCache();
		initializeMiscCache();
		initialized = true;
		MessageController.log(FQCN, 102, "CacheServiceInit::end::",
				18);

	}

	@PreDestroy
	public void destroy() {
		// Interrupting the thread makes the sleep in the scheduler loop throw
		// InterruptedException, and the loop returns.
		if (schedulerThread != null) {
			schedulerThread.interrupt();
		}
	}

	/**
	 * Builds the catalog and content caches on two threads at once and waits for both. An
	 * exception thrown inside either run ends only that thread, and join still returns normally,
	 * so this method does not see it.
	 */
	private void initializeThreadToReadFromFile() throws Exception {
		Thread th = new Thread(new Runnable() {
			public void run() {
				initializeDBMessageCatalogCache();
			}
		});
		Thread th2 = new Thread(new Runnable() {
			public void run() {
				initializeContentCache();
			}
		});
		th.start();
		th2.start();
		// Joining both threads keeps the caller blocked until both builds finish; join itself may
		// throw InterruptedException.
		th.join();
		th2.join();
	}

	// starts a thread that logs the MYKEY misc cache entry before and after a one-minute sleep
	public void initializeDeamonThread() {

		MessageController.log(FQCN, 103,
				"CacheServiceInit::initializeDeamonThread::started :: ", 18);
		// Reads the MYKEY entry that initializeMiscCache seeds, so it logs null if it runs before
		// the misc cache is built or once the cache no longer holds that key.
		Runnable rn = new Runnable() {

			@Override
			public void run() {
				MessageController
						.log(FQCN, 104,
								"CacheServiceInit::deamonThread::started :going to sleep for 40 sec: ",
								18);
				MessageController
						.log(FQCN,
								105,
								"CacheServiceInit::deamonThread::MYKEY : VALUE :"
										+ YSLMiscCacheHandler
												.getObjectFromStaticCache("MYKEY"),
								18);
				try {
					Thread.sleep(1000 * 60);
				} catch (Exception ex) {
					MessageController.log(FQCN, 106, "Exception initializeDeamonThread : "+ex.getMessage(),22);
					ex.printStackTrace();
				}
				MessageController
						.log(FQCN, 107,
								"CacheServiceInit::deamonThread::started :sleep over: ",
								18);
				MessageController
						.log(FQCN,
								108,
								"CacheServiceInit::deamonThread::MYKEY : VALUE :"
										+ YSLMiscCacheHandler
												.getObjectFromStaticCache("MYKEY"),
								18);
			}
		};

		// The thread is not marked as daemon, so the JVM waits for its one-minute run to end
		// before exiting.
		Thread th = new Thread(rn);
		th.start();

		MessageController.log(FQCN, 109,
				"CacheServiceInit::initializeDeamonThread::end :: ", 18);

	}

	// currently using simple cache only
	public LbrCache initializeSimpleCache(int maxAge, boolean autoCleanup,
			int autoCleanupIntervalSec, String cacheName) {
		MessageController.log(FQCN, 110,
				"CacheServiceInit:initializeCache:start::",
				18);
		// Each call gets its own new ConcurrentHashMap and a callback named after the cache, so
		// the caches share no storage.
		SimpleCache cache = null;
		try {
			cache = new SimpleCache(maxAge, new ConcurrentHashMap<>(),
					autoCleanup, autoCleanupIntervalSec,
					new SimpleCacheCallback(cacheName));
			MessageController.log(FQCN, 111,
					"CacheServiceInit:dbMessageCatalogCache::" + cache,
					18);
		} catch (Exception e) {
			MessageController.log(FQCN, 112,
					"CacheServiceInit:exception while initiating SimpleCache::"
							+ e.getMessage(), 22);
			e.printStackTrace();
			// Wrapping the failure in a RuntimeException that names the cache aborts the whole
			// startup, so no helper is given a null cache.
			throw new RuntimeException("cache " + cacheName + " not initialized", e);
		}
		MessageController.log(FQCN, 113,
				"CacheServiceInit:initializeCache:end::",
				18);
		return cache;
	}

	private void initializeDBMessageCatalogCache() {
		MessageController.log(FQCN, 114,
				"CacheServiceInit::initiating :", 18);

		MessageController.log(FQCN, 115,
				"CacheServiceInit:initializeDBMessageCatalogCache:maxAge::"
						+ dbmc_maxAge, 18);

		MessageController
				.log(FQCN,
						116,
						"CacheServiceInit:initializeDBMessageCatalogCache:autoCleanup::"
								+ dbmc_autoCleanup, 18);

		MessageController
				.log(FQCN,
						117,
						"CacheServiceInit:initializeDBMessageCatalogCache:autoCleanupIntervalSec::"
								+ dbmc_autoCleanupIntervalSec,
						18);

		MessageController
				.log(FQCN,
						118,
						"CacheServiceInit:initializeDBMessageCatalogCache:dbMessageCatalog_max_threads::"
								+ dbMessageCatalog_max_threads, 18);

		MessageController.log(FQCN, 119,
				"CacheServiceInit:initializeDBMessageCatalogCache:initialized::"
						+ initialized, 18);

		// The returned cache is handed to DBMessageCatalogCacheHelper; this class keeps no
		// reference to it.
		LbrCache lbrCache = initializeSimpleCache(dbmc_maxAge, dbmc_autoCleanup,
				dbmc_autoCleanupIntervalSec, dbmc_cache_name);

		DBMessageCatalogCacheHelper.init(lbrCache, dbmc_ttl,
				dbMessageCatalog_max_threads, isMultipleMetaDataLoadingRequired, readFromFile, serializeToFile, serializationDir);

		MessageController.log(FQCN, 120,
				"CacheServiceInit::initializeDBMessageCatalogCache :end:",
				18);
	}

	private void initializeContentCache() {

		MessageController.log(FQCN, 121,
				"CacheServiceInit::initializeContentCache ::", 18);

		MessageController.log(FQCN, 122,
				"CacheServiceInit:initializeContentCache:maxAge::" + cc_maxAge,
				18);

		MessageController.log(FQCN, 123,
				"CacheServiceInit:initializeContentCache:autoCleanup::"
						+ cc_autoCleanup, 18);

		MessageController
				.log(FQCN,
						124,
						"CacheServiceInit:initializeContentCache:autoCleanupIntervalSec::"
								+ cc_autoCleanupIntervalSec,
						18);

		MessageController.log(FQCN, 125,
				"CacheServiceInit:initializeContentCache:dbMessageCatalog_max_threads::"
						+ dbMessageCatalog_max_threads, 18);

		MessageController.log(FQCN, 126,
				"CacheServiceInit:initializeContentCache:initialized::"
						+ initialized, 18);

		LbrCache lbrCache = initializeSimpleCache(cc_maxAge, cc_autoCleanup,
				cc_autoCleanupIntervalSec, cc_name);
		// The listener is created before the helper is initialized so that this same instance can
		// be registered for notifications in the dcn branch.
		DBChangeNotificationListener ccListener = new DBChangeNotificationListener(
				contentCacheNotificationAction, oltpOracleConnection);
		// The latest update date is read from the database only when the cache is not loaded from
		// a file.
		if(!readFromFile)
			ccListener.populateMaxUpdateDateForContentCache();
		try {
			ContentCacheHelper.init(lbrCache, cc_ttl, dbChangeNotification,
				oltpOracleConnection,contentCacheNotificationAction,OLTP_ORACLE_DCN_PORT, cc_reload_type, readFromFile, serializeToFile, serializationDir);
		} catch (Exception ex) {
			ex.printStackTrace();
			throw new RuntimeException("content cache not initialized", ex);
		}
		// cc_reload_type must not be null here, or equals throws. For example, 'scheduler' with an
		// interval of 15 starts a thread that reloads every 900000 ms.
		if (cc_reload_type.equals("scheduler")) {
			initializeSchedulerThread(cc_name, cc_reload_interval_in_mins);
		} else if (cc_reload_type.equals("dcn")) {
			// unregister every time before registering..
			unregisterNotifications("PAL.CACHED_TABLE_INFO");
			// A failure here throws and stops startup, unlike the unregister step before it.
			registerNotifications("PAL.CACHED_TABLE_INFO", ccListener);
		}
	}

	private void unregisterNotifications(String tableName) {
		// Failures are only printed, so the caller's registration still runs even when the
		// unregister call fails.
		try {
			// call event unregister
			dbChangeNotification.checkAndUnregisterNotifications(oltpOracleConnection.getOracleConnection(),tableName,OLTP_ORACLE_DCN_PORT);

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	private void registerNotifications(String tableName,DBChangeNotificationListener ccListener) {
		// Any failure is rethrown with the table name, which ends the content cache setup and with
		// it the whole init.
		try {
			// call for registration of events
			dbChangeNotification.registerForNotifications(oltpOracleConnection.getOracleConnection(),tableName,OLTP_ORACLE_DCN_PORT,ccListener);

		} catch (Exception ex) {
			ex.printStackTrace();
			throw new RuntimeException("notifications not registered for " + tableName, ex);
		}
	}

	private void initializeMiscCache() {
		MessageController.log(FQCN, 132,
				"CacheServiceInit::initializeMiscCache :ContentCacheHelper:",
				18);
		MessageController.log(FQCN, 133,
				"CacheServiceInit:initializeMiscCache:maxAge::" + misc_cache_maxAge,
				18);

		MessageController.log(FQCN, 134,
				"CacheServiceInit:initializeMiscCache:autoCleanup::"
						+ misc_cache_autoCleanup, 18);

		MessageController
				.log(FQCN,
						135,
						"CacheServiceInit:initializeMiscCache:autoCleanupIntervalSec::"
								+ misc_cache_autoCleanupIntervalSec,
						18);

		MessageController.log(FQCN, 136,
				"CacheServiceInit:initializeMiscCache:dbMessageCatalog_max_threads::"
						+ dbMessageCatalog_max_threads, 18);

		MessageController.log(FQCN, 137,
				"CacheServiceInit:initializeMiscCache:initialized::"
						+ initialized, 18);

		LbrCache lbrCache = initializeSimpleCache(misc_cache_maxAge,
				misc_cache_autoCleanup, misc_cache_autoCleanupIntervalSec,
				misc_cache_name);
		// The calls below depend on YSLMiscCacheHandler already holding the cache and its entry
		// TTL.
		YSLMiscCacheHandler.init(lbrCache, misc_cache_ttl);
		MessageController.log(FQCN, 138,
				"CacheServiceInit::MISC CACHE INITIALIZED COMPLETELY :",
				18);
		MessageController.log(FQCN, 139,
				"CacheServiceInit::PUTTING VALUE IN MISC CACHE :", 18);
		// Seeds a sample entry and reads it straight back so the log shows that put and get work;
		// initializeDeamonThread reads the same key.
		YSLMiscCacheHandler.putObjectInStaticCache("MYKEY", 50,
				"MY SAMPLE VALUE");
		MessageController.log(FQCN, 140,
				"CacheServiceInit::GETTING VALUE FROM MISC CACHE :", 18);
		MessageController
				.log(FQCN,
						141,
						"CacheServiceInit::MYKEY : VALUE :"
								+ YSLMiscCacheHandler
										.getObjectFromStaticCache("MYKEY"),
						18);
	}

	private void initializeSchedulerThread(final String cacheName,
			final int intervalInMins) {
		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				MessageController.log(FQCN, 142, "Scheduling Thread For Cache : "
						+ cacheName + " & interval in mins :: " + intervalInMins,
						18);
				// The loop ends only on interruption; any other exception from a reload is logged,
				// and the next cycle still runs.
				while (true) {
					try {

						MessageController.log(FQCN, 143,
								"going to sleep for mins :: " + intervalInMins
										+ ":: before invoking the next reload for .. "
										+ cacheName, 18);
						// The sleep comes before the reload, so the first reload happens one full
						// interval after startup. The delay is computed as an int count of
						// milliseconds, for example 30 minutes gives 1800000.
						Thread.sleep(intervalInMins * 60 * 1000);

						// Only the names dbmccache and ccache trigger a reload; with any other
						// name the thread keeps sleeping and does no work.
						if (cacheName.equals("dbmccache")) {
							DBMessageCatalogCacheHelper.reloadDBMCCache();
						} else if (cacheName.equals("ccache")) {
							ContentCacheHelper.reloadCache();
						}
					} catch (InterruptedException ex) {
						return;
					} catch (Exception ex) {
						MessageController.log(FQCN, 144,
								"Exception while thread sleep period for cache : "
										+ cacheName, 22);
						ex.printStackTrace();
					}

				}
			}
		};
		Thread th = new Thread(runnable);
		// Daemon status lets the JVM exit without waiting for this endless loop.
		th.setDaemon(true);
		// destroy interrupts only the thread stored here, which is the latest one started.
		schedulerThread = th;
		th.start();

		MessageController.log(FQCN, 145,
				"initializeSchedulerThread : end : " + cacheName,
				18);

	}
}
