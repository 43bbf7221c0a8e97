/*
 * Receives database change notifications and, by exact match on the table name, asks
 * ContentCacheHelper to reload the matching content cache. For site attributes, site and site
 * supported locale changes, the reload returns the affected site IDs, which are passed to
 * CacheUtils for reindexing when the set is non-empty. The row operation and row details are only
 * logged, never used to choose what to reload. A full-reload request is only logged.
 */
package com.syvitra.cache.contentcache;

import com.syvitra.cache.utils.CacheUtils;
import com.syvitra.nextgen.logging.LoggingInit;
import com.syvitra.nextgen.logging.MessageController;
import com.syvitra.oracle.notifications.connection.OLTPOracleConnection;
import com.syvitra.oracle.notifications.listener.DBChangeNotificationAction;

import java.util.HashMap;
import java.util.Set;

import oracle.jdbc.dcn.RowChangeDescription;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

/**
 * Registered under the bean name contentCacheNotificationAction.
 */
@Component("contentCacheNotificationAction")
public class ContentCacheNotificationAction implements DBChangeNotificationAction{
	private static final String FQCN = ContentCacheNotificationAction.class.getName();
	/**
	 * Injected with the bean qualified as LoggingInit; required injection makes context startup
	 * fail if no such bean exists.
	 */
	@Autowired(required = true)
	@Qualifier("LoggingInit")
	LoggingInit loggingInit;
	@Autowired
	private OLTPOracleConnection oltpOracleConnection;

	/**
	 * The checks are separate if statements, not an else chain, but every table name is distinct,
	 * so at most one reload runs per call. Names must match exactly, including the PAL. prefix
	 * used only for the first two tables; e.g. "LANGUAGE" without the prefix matches nothing.
	 */
	public void performDataChangeAction(RowChangeDescription.RowOperation ro, String tableName, HashMap<String, Object> rowDetails) {
		MessageController.log(FQCN, 100L, "ContentCacheNotificationAction...performDataChangeAction ....tableName... " + tableName + "::ro::" + ro, 18);
		MessageController.log(FQCN, 101L, "ContentCacheNotificationAction...performDataChangeAction ....rowDetails... " + rowDetails,18);
		if (tableName.equals("PAL.LANGUAGE")) {
			ContentCacheHelper.reloadLanguage();		   
		}
		if (tableName.equals("PAL.SITE_ATTRIBUTES")) {
		     Set<String> siteIds = ContentCacheHelper.reloadSiteAttributes();	
		     // Reindexing is skipped when the reload reports no changed sites, whether the set is
		     // null or empty.
		     if(siteIds != null && !siteIds.isEmpty())
		    	 CacheUtils.invokeSiteAttributesReindexing(siteIds);
			   
		}
		if (tableName.equals("SITE_PROFILE_ATTRIBUTE")) {
	     	ContentCacheHelper.reloadSiteProfileAttributes();
		}
		// Site and site supported locale changes both lead to site reindexing, not the attributes
		// reindex.
		if (tableName.equals("SITE")) {
	     	Set<String> siteIDs = ContentCacheHelper.reloadSite();
	     	if(siteIDs !=null && siteIDs.size()>0){
	     		CacheUtils.invokeSiteReindexing(siteIDs);
	     	}
		}
		if (tableName.equals("SITE_SPTD_LOCALE")) {
	     	Set<String> siteIDs = ContentCacheHelper.reloadSiteSptdLocale();
	     	if(siteIDs !=null && siteIDs.size()>0){
	     		CacheUtils.invokeSiteReindexing(siteIDs);
	     	}
		}
		if (tableName.equals("LOGIN_FORM_FIELD")) {
	     	ContentCacheHelper.reloadLoginFormField();
		}
		if (tableName.equals("SITE_DROP_DOWN")) {
	     	ContentCacheHelper.reloadSiteDropDown();
		}
		if (tableName.equals("LF_VALIDATION_RULE")) {
	     	ContentCacheHelper.reloadLfValidationRules();
		}
		if (tableName.equals("LOGIN_FIELD_MAP")) {
	     	ContentCacheHelper.reloadLoginFieldMap();
		}
		if (tableName.equals("LOGIN_FIELD_ROW")) {
	     	ContentCacheHelper.reloadLoginFieldRow();
		}
		if (tableName.equals("LOGIN_FORM")) {
	     	ContentCacheHelper.reloadLoginForm();
		}
		if (tableName.equals("LOCALE")) {
	     	ContentCacheHelper.reloadLocale();
		}
		if (tableName.equals("COUNTRY")) {
		    ContentCacheHelper.reloadCountry();
		}
		if (tableName.equals("LOGIN_FIELD_TYPE")) {
	     	ContentCacheHelper.reloadLoginFieldType();
		}
		if (tableName.equals("TRANSACTION_CATEGORY")) {
	     	ContentCacheHelper.reloadTransactionCategory();
		}
		if (tableName.equals("RESPONSE_CODE")) {
	     	ContentCacheHelper.reloadResponseCode();
		}
		if (tableName.equals("MEERKAT_MERCHANT")) {
			ContentCacheHelper.reloadMeerkatMerchant();
		}
		if (tableName.equals("SUM_INFO")) {
			ContentCacheHelper.reloadSumInfoCache();
		}
		if (tableName.equals("FI_LOGO")) {
			ContentCacheHelper.reloadFiLogoCache();
		}
		if (tableName.equals("SUM_INFO_SITE_ICON_MAP")) {
			ContentCacheHelper.reloadSumInfoSiteIconMap();
		}
		if("NOISE_WORD".equals(tableName)){
			ContentCacheHelper.reloadNoiseWords();
		}
		// DB_MESSAGE_CATALOG changes reload the exclusion words.
		if("DB_MESSAGE_CATALOG".equals(tableName)){
			ContentCacheHelper.reloadExclusionWords();
		}
		if("POP_SITE_COUNTRY".equals(tableName)){
			ContentCacheHelper.reloadPopSiteCountry();
		}
		
		// Exchange-rate changes are the last table handled; a table name matching none of these
		// checks is only logged.
		if("CRC_EXCHANGE_RATE".equals(tableName)){
			ContentCacheHelper.reloadExchangeRates();
		}
		
		
	}
	
	/**
	 * Only logs the table, operation and row details; it reloads nothing.
	 */
	public void performFullReload(RowChangeDescription.RowOperation ro, String tableName, HashMap<String, Object> rowDetails) {
		MessageController.log(FQCN, 113L, "ContentCacheNotificationAction...performFullReload ....tableName... " + tableName + "::ro::" + ro, 18);
		MessageController.log(FQCN, 114L, "ContentCacheNotificationAction...performFullReload ....rowDetails... " + rowDetails,18);
		
	}
}
