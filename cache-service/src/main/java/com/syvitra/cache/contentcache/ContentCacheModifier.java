/*
 * Removes a changed entity's entries from lookup maps kept in ContentCacheHelper's static cache.
 * Each static method first reads a primary entity map by its table-style key, and does nothing
 * when that map is absent. Otherwise it reads a companion lookup map and deletes the entity's
 * entry from it. Keys and list elements are numeric IDs rendered as decimal strings, so ID 42 is
 * looked up as "42". Most methods remove one child ID from a parent-to-children list; the site,
 * locale and icon-map methods drop whole key entries, and the logo and noise-word methods also
 * delete from a second map. No method adds or replaces entries.
 */
package com.syvitra.cache.contentcache;

import com.syvitra.dom.entity.FiLogo;
import com.syvitra.dom.entity.ImageContent;
import com.syvitra.dom.entity.LfValidationRule;
import com.syvitra.dom.entity.Locale;
import com.syvitra.dom.entity.LoginFieldMap;
import com.syvitra.dom.entity.LoginFormField;
import com.syvitra.dom.entity.NoiseWord;
import com.syvitra.dom.entity.Site;
import com.syvitra.dom.entity.SiteDropDown;
import com.syvitra.dom.entity.SiteSptdLocale;
import com.syvitra.dom.entity.SumInfo;
import com.syvitra.dom.entity.SumInfoSiteIconMap;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Has no fields; every map it changes is obtained from
 * ContentCacheHelper.getObjectFromStaticCache.
 */
public class ContentCacheModifier {

	public static void modifyExistingMappingsInSiteCache(Site site){
		
		// The primary map is used here to find the cached copy of the site, whose name may differ
		// from the incoming one.
		ConcurrentHashMap<String, Site> exstSitesMap = (ConcurrentHashMap<String, Site>)ContentCacheHelper.getObjectFromStaticCache("PAL.SITE"); 

		if(exstSitesMap != null){
			// The cached Site is read, not the argument, so the name removed below is the one
			// currently indexed; e.g. if site 42 was cached as "Old Bank" and arrives renamed,
			// "Old Bank" is the key removed.
			Site exstSite = exstSitesMap.get(site.getSiteId() + "");
			if(exstSite != null){
				String exstSiteName = exstSite.getName();
				ConcurrentHashMap<String, String> exstSitesNameToIdsMap = (ConcurrentHashMap<String, String>)ContentCacheHelper.getObjectFromStaticCache("SITE_NAMETOIDS"); 
				// Both checks are needed: the name map may not be loaded, and
				// ConcurrentHashMap.remove throws NullPointerException on a null key.
				if(exstSiteName != null && exstSitesNameToIdsMap != null){
					exstSitesNameToIdsMap.remove(exstSiteName);
				}

			}

		}
	}

	public static void modifyExistingMappingsInSiteSptdLocalesCache(SiteSptdLocale siteSpTdLocale){
		
		ConcurrentHashMap<String, SiteSptdLocale> exstSiteSpTdLocaleMap = (ConcurrentHashMap<String, SiteSptdLocale>)ContentCacheHelper.getObjectFromStaticCache("PAL.SITE_SPTD_LOCALE"); 

		if(exstSiteSpTdLocaleMap != null){
			ConcurrentHashMap<String, List<String>> siteIdsToSptdLocaleIdsMap = (ConcurrentHashMap<String, List<String>>)ContentCacheHelper.getObjectFromStaticCache("SITESPTDLOCALE_SITEIDTOIDS"); 
			// Only the parent site ID and the row's own ID are read from the argument; its other
			// fields are ignored.
			long exstSiteId = siteSpTdLocale.getSiteId();
			if(siteIdsToSptdLocaleIdsMap != null){
				List<String> siteSptdLocaleIdLists = siteIdsToSptdLocaleIdsMap.get(exstSiteId + "");
				if(siteSptdLocaleIdLists != null){
					// The string argument selects List.remove(Object), which removes the first
					// element equal to the ID string, e.g. "7" from ["3","7"]; a missing ID leaves
					// the list unchanged. The list is edited in place inside the map.
					siteSptdLocaleIdLists.remove(siteSpTdLocale.getSiteSptdLocaleId() + "");
				}

			}

		}
	}

	public static void modifyExistingMappingsInLfValidatioRuleCache(LfValidationRule lfValidationRule){
		
		ConcurrentHashMap<String, LfValidationRule> exstLfValidationRulesMap = (ConcurrentHashMap<String, LfValidationRule>)ContentCacheHelper.getObjectFromStaticCache("PAL.LF_VALIDATION_RULE"); 

		if(exstLfValidationRulesMap != null){
			// Read by login field map ID; each list holds the IDs of that map's validation rules.
			ConcurrentHashMap<String, List<String>> loginFieldMapIdsToLFRuleIdsMap = (ConcurrentHashMap<String, List<String>>)ContentCacheHelper.getObjectFromStaticCache("LF_MAP_TO_LF_VAL_RULES_ID_MAP"); 
			long exstLFMId = lfValidationRule.getLoginFieldMapId();
			if(loginFieldMapIdsToLFRuleIdsMap != null){
				List<String> lfValRuleIdsLists = loginFieldMapIdsToLFRuleIdsMap.get(exstLFMId + "");
				if(lfValRuleIdsLists != null){
					lfValRuleIdsLists.remove(lfValidationRule.getLfValidationRuleId() + "");
				}
			}

		}
	}


	public static void modifyExistingMappingsInSiteDropDownCache(SiteDropDown siteDropDown){
		
		ConcurrentHashMap<String, SiteDropDown> exstSiteDropDownMap = (ConcurrentHashMap<String, SiteDropDown>)ContentCacheHelper.getObjectFromStaticCache("PAL.SITE_DROP_DOWN"); 

		if(exstSiteDropDownMap != null){
			// Whatever the cache key suggests, this map is read by login field map ID and its
			// lists hold site drop-down IDs.
			ConcurrentHashMap<String, List<String>> loginFieldMapIdsToSiteDDIdsMap = (ConcurrentHashMap<String, List<String>>)ContentCacheHelper.getObjectFromStaticCache("SITE_DROP_DOWN_IDS"); 
			long exstLFMId = siteDropDown.getLoginFieldMapId();
			if(loginFieldMapIdsToSiteDDIdsMap != null){
				List<String> siteDDIdsLists = loginFieldMapIdsToSiteDDIdsMap.get(exstLFMId + "");
				if(siteDDIdsLists != null){
					siteDDIdsLists.remove(siteDropDown.getSiteDdId() + "");
				}
			}

		}
	}	

	public static void modifyExistingMappingsInLoginFormFieldCache(LoginFormField loginFormField){
		
		ConcurrentHashMap<String, LoginFormField> exstLoginFormFieldMap = (ConcurrentHashMap<String, LoginFormField>)ContentCacheHelper.getObjectFromStaticCache("PAL.LOGIN_FORM_FIELD"); 

		if(exstLoginFormFieldMap != null){
			ConcurrentHashMap<String, List<String>> loginFormIdsToLoginFormFieldIdsMap = (ConcurrentHashMap<String, List<String>>)ContentCacheHelper.getObjectFromStaticCache("LOGIN_FORM_FIELD_IDS"); 
			// The field's parent form ID picks which list is edited.
			long exstLoginFormId = loginFormField.getLoginFormId();
			if(loginFormIdsToLoginFormFieldIdsMap != null){
				List<String> loginFormFieldIdsLists = loginFormIdsToLoginFormFieldIdsMap.get(exstLoginFormId + "");
				if(loginFormFieldIdsLists != null){
					loginFormFieldIdsLists.remove(loginFormField.getLoginFormFieldId() + "");
				}
			}

		}
	}

	public static void modifyExistingMappingsInLoginFieldMapCache(LoginFieldMap loginFieldMap){
		

		ConcurrentHashMap<String, LoginFieldMap> exstLoginFieldMap_Map = (ConcurrentHashMap<String, LoginFieldMap>)ContentCacheHelper.getObjectFromStaticCache("PAL.LOGIN_FIELD_MAP"); 

		if(exstLoginFieldMap_Map != null){
			ConcurrentHashMap<String, List<String>> loginFieldRowIdToLoginFieldMapIds = (ConcurrentHashMap<String, List<String>>)ContentCacheHelper.getObjectFromStaticCache("LOGIN_FIELD_ROWID_TO_LOGIN_FIELD_MAPIDS"); 
			// Here the parent key is the login field row ID and the removed element is the login
			// field map ID.
			long exstLFRId = loginFieldMap.getLoginFieldRowId();
			if(loginFieldRowIdToLoginFieldMapIds != null){
				List<String> lfMapIdLists = loginFieldRowIdToLoginFieldMapIds.get(exstLFRId + "");
				if(lfMapIdLists != null){
					lfMapIdLists.remove(loginFieldMap.getLoginFieldMapId() + "");
				}
			}

		}
	}


	public static void modifyExistingMappingsInSumInfoCache(SumInfo sumInfo){
		
		ConcurrentHashMap<String, SumInfo> exstSumInfoMap = (ConcurrentHashMap<String, SumInfo>)ContentCacheHelper.getObjectFromStaticCache("PAL.SUM_INFO"); 

		if(exstSumInfoMap != null){
			ConcurrentHashMap<String, List<String>> siteIdsToSumInfoIdsMap = (ConcurrentHashMap<String, List<String>>)ContentCacheHelper.getObjectFromStaticCache("SUM_INFO_SITEIDSTOIDS"); 
			// Same list-index pattern as the others, keyed by the sum info's site ID.
			long exstSiteId = sumInfo.getSiteId();
			if(siteIdsToSumInfoIdsMap != null){
				List<String> sumInfoIdLists = siteIdsToSumInfoIdsMap.get(exstSiteId + "");
				if(sumInfoIdLists != null){
					sumInfoIdLists.remove(sumInfo.getSumInfoId() + "");
				}
			}

		}
	}

	
	public static void modifyExistingMappingsInFiLogosCache(FiLogo fiLogo){
		
		ConcurrentHashMap<String, FiLogo> exstFiLogoMap = (ConcurrentHashMap<String, FiLogo>)ContentCacheHelper.getObjectFromStaticCache("PAL.FI_LOGO"); 

		if(exstFiLogoMap != null){
			ConcurrentHashMap<String, List<String>> siteIdsToFilogoIdsMap = (ConcurrentHashMap<String, List<String>>)ContentCacheHelper.getObjectFromStaticCache("FI_LOGO_SITEIDSTOIDS"); 
			long exstSiteId = fiLogo.getSiteId();
			if(siteIdsToFilogoIdsMap != null){
				List<String> fiLogoIdLists = siteIdsToFilogoIdsMap.get(exstSiteId + "");
				if(fiLogoIdLists != null){
					fiLogoIdLists.remove(fiLogo.getFiLogoId() + "");
				}
			}
			// This removal sits outside the site-list check, so the logo's image content entry is
			// dropped even when the site-to-logo index is missing, but only while the logo map
			// itself is loaded.
			ConcurrentHashMap<String, ImageContent> imageContentMap = (ConcurrentHashMap<String, ImageContent>)ContentCacheHelper.getObjectFromStaticCache("PAL.IMAGE_CONTENT"); 
			if(imageContentMap != null){
				long imageContentId = fiLogo.getImageContentId();
				// Removing an absent key is a no-op.
				imageContentMap.remove(imageContentId + "");
			}			
		}
	}
	
	public static void modifyExistingMappingsInSiteIconMapCache(SumInfoSiteIconMap sumInfoSiteIconMap){
		
		ConcurrentHashMap<String, SumInfoSiteIconMap> exstSumInfoSiteIconMap = (ConcurrentHashMap<String, SumInfoSiteIconMap>)ContentCacheHelper.getObjectFromStaticCache("PAL.SUM_INFO_SITE_ICON_MAP"); 

		if(exstSumInfoSiteIconMap != null){
			ConcurrentHashMap<String, List<String>> siteIdsToSumInfoSiteIconIds = (ConcurrentHashMap<String, List<String>>)ContentCacheHelper.getObjectFromStaticCache("SUM_INFO_SITE_ICON_MAP_SITEIDTOIDS"); 
			long exstSiteId = sumInfoSiteIconMap.getSiteId();
			if(siteIdsToSumInfoSiteIconIds != null){
				List<String> siteIconMapIdLists = siteIdsToSumInfoSiteIconIds.get(exstSiteId + "");
				if(siteIconMapIdLists != null){
					siteIconMapIdLists.remove(sumInfoSiteIconMap.getSumInfoSiteIconMapId() + "");
				}
			}
			
			ConcurrentHashMap<String, String> sumInfoIdsToSumInfoSiteIconIds = (ConcurrentHashMap<String, String>)ContentCacheHelper.getObjectFromStaticCache("SUM_INFO_SITE_ICON_MAP_SUMINFOIDTOIDS");
			// getSumInfoId returns a boxed Long, so it can be null; the null check guards the
			// toString call below.
			Long existingSumInfoId = sumInfoSiteIconMap.getSumInfoId(); 
			// This index maps each sum-info ID to a single string, so the whole entry is removed
			// rather than one list element.
			if(sumInfoIdsToSumInfoSiteIconIds != null && existingSumInfoId != null){
				sumInfoIdsToSumInfoSiteIconIds.remove(existingSumInfoId.toString());
				
			}

		}
	}
	
	public static void modifyExistingMappingsInLocaleCache(Locale locale){
		
		ConcurrentHashMap<String, Locale> exstLocale = (ConcurrentHashMap<String, Locale>)ContentCacheHelper.getObjectFromStaticCache("PAL.LOCALE"); 

		if(exstLocale != null){
			ConcurrentHashMap<String, String> localeByKeyIds = (ConcurrentHashMap<String, String>)ContentCacheHelper.getObjectFromStaticCache("LOCALE_BY_KEY"); 
			// When the locale map is loaded, this key must be non-null, because
			// ConcurrentHashMap.remove rejects null keys.
			String exstLocaleKey = locale.getLocaleKey();
			if(localeByKeyIds != null){
				localeByKeyIds.remove(exstLocaleKey);
			}

		}
	}

	public static void modifyExistingMappingsInNoisWords(NoiseWord noiseWord){
		// The noise word table's own map is the one edited; there is no companion index.
		ConcurrentHashMap<String, String> exstNoiseWordMap = (ConcurrentHashMap<String, String>)ContentCacheHelper.getObjectFromStaticCache("PAL.NOISE_WORD");  

		if(exstNoiseWordMap != null){
			// The get only decides whether remove is called; remove on an absent key would already
			// be a no-op.
			String existingNoiseWordString = exstNoiseWordMap.get(noiseWord.getNoiseWordId() + "");
			if(existingNoiseWordString != null){
				exstNoiseWordMap.remove(noiseWord.getNoiseWordId() + ""); 				
			}
		}
	}
}
