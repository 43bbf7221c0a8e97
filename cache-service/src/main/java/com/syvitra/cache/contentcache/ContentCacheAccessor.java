/*
 * Reads reference entities out of a static cache, where each named entry, fetched with
 * ContentCacheHelper.getObjectFromStaticCache, is cast to a ConcurrentHashMap keyed by string ids.
 * Simple lookups read one entity map, while the list lookups work in two steps: an index entry
 * maps a parent id to a list of child ids, and each child id is then resolved in the matching
 * entity map. Numeric ids are turned into the same decimal string keys before lookup. The class
 * keeps no state of its own and re-reads the cache on every call, so it always sees whatever maps
 * the cache holds at that moment.
 */
package com.syvitra.cache.contentcache;

import com.syvitra.dom.entity.Country;
import com.syvitra.dom.entity.FiLogo;
import com.syvitra.dom.entity.ImageContent;
import com.syvitra.dom.entity.Language;
import com.syvitra.dom.entity.LfValidationRule;
import com.syvitra.dom.entity.Locale;
import com.syvitra.dom.entity.LoginFieldMap;
import com.syvitra.dom.entity.LoginFieldRow;
import com.syvitra.dom.entity.LoginFieldType;
import com.syvitra.dom.entity.LoginForm;
import com.syvitra.dom.entity.LoginFormField;
import com.syvitra.dom.entity.ResponseCode;
import com.syvitra.dom.entity.SiteAttributes;
import com.syvitra.dom.entity.SiteDropDown;
import com.syvitra.dom.entity.SiteProfileAttribute;
import com.syvitra.dom.entity.SumInfo;
import com.syvitra.dom.entity.SumInfoSiteIconMap;
import com.syvitra.framework.common.util.StringUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ContentCacheAccessor {

	/**
	 * This gets the LoginFieldMap object cached, based on the loginFieldMapId passed
	 * @param loginFieldMapId
	 * @return LoginFieldMap object cached.
	 */
	public static LoginFieldMap getLoginFieldMapDetails(String loginFieldMapId){
		// The unchecked cast relies on the cache entry under this name holding String keys and
		// LoginFieldMap values; a null result means either the entry is absent or the id has no
		// mapping.
		ConcurrentHashMap<String, LoginFieldMap> loginFieldMap_Map =
														(ConcurrentHashMap<String, LoginFieldMap>)
														ContentCacheHelper.getObjectFromStaticCache("PAL.LOGIN_FIELD_MAP");
		if (loginFieldMap_Map != null)
			return loginFieldMap_Map.get(loginFieldMapId);

		return null;
	}

	/**
	 * This method retrieves the LoginFormField objects,
	 * based on the loginFormId passed
	 * @param loginFormId
	 * @return List of LoginFormField which has the passed loginFormId
	 */
	public static List<LoginFormField> getLoginFormFieldForLoginFormId(String loginFormId){
		// Index entry from a login form id to the ordered list of its field ids; the fields
		// themselves are stored separately under the field cache name.
		ConcurrentHashMap<String, List<String>> formToformFieldIdsMap =
														 (ConcurrentHashMap<String, List<String>>)
															ContentCacheHelper.getObjectFromStaticCache("LOGIN_FORM_FIELD_IDS");

		List<String> formFieldIds =  formToformFieldIdsMap.get(loginFormId);

		if(formFieldIds == null){
			return null;
		}

		ConcurrentHashMap<String, LoginFormField> loginFormFieldsMap =
														 	(ConcurrentHashMap<String, LoginFormField>)
															ContentCacheHelper.getObjectFromStaticCache("PAL.LOGIN_FORM_FIELD");
		// A fresh list is built per call, so an empty list here means the form is indexed but none
		// of its field ids resolved, unlike the null returned when the form has no index entry.
		List<LoginFormField> loginFormFields = new ArrayList<LoginFormField>();

		// Result order follows the id list, and ids missing from the field map are skipped; for
		// ids ["10","11","12"] with only 10 and 12 cached, the result is [field10, field12].
		for(String formFieldId : formFieldIds){
			if(loginFormFieldsMap.get(formFieldId)!=null)
				loginFormFields.add(loginFormFieldsMap.get(formFieldId));
		}
		return loginFormFields;
	}

	/**
	 * Gives the same result as getLoginFieldMapDetails, since both read the same cache name and
	 * return null for an absent map or an unknown id.
	 */
	public static LoginFieldMap getLoginFieldMapForLoginFieldMapId(String loginFieldMapId){
		ConcurrentHashMap<String, LoginFieldMap> loginFieldMap_Map =
														(ConcurrentHashMap<String, LoginFieldMap>)
															ContentCacheHelper.getObjectFromStaticCache("PAL.LOGIN_FIELD_MAP");
		if(loginFieldMap_Map != null && loginFieldMap_Map.get(loginFieldMapId)!=null)
			return loginFieldMap_Map.get(loginFieldMapId);

		return null;
	}

	public static LoginFieldRow getLoginFieldRow(String loginFieldRowId){
		ConcurrentHashMap<String, LoginFieldRow> loginFieldRowMap =
														(ConcurrentHashMap<String, LoginFieldRow>)
															ContentCacheHelper.getObjectFromStaticCache("PAL.LOGIN_FIELD_ROW");
		if(loginFieldRowMap != null && loginFieldRowMap.get(loginFieldRowId)!=null)
			return loginFieldRowMap.get(loginFieldRowId);
		return null;
	}

	public static LoginFieldType getLoginFieldType(String fieldTypeId){
		ConcurrentHashMap<String, LoginFieldType> fieldTypeMap =
														(ConcurrentHashMap<String, LoginFieldType>)
															ContentCacheHelper.getObjectFromStaticCache("PAL.LOGIN_FIELD_TYPE");
		if(fieldTypeMap != null)
			return fieldTypeMap.get(fieldTypeId);
		return null;
	}

	/**
	 * The list is returned as stored in the index map, not a copy.
	 */
	public static List<String> getLoginFieldMapIdsForFieldRowID(String loginFieldRowID){
		ConcurrentHashMap<String, List<String>> mapIdsForRowId =
													(ConcurrentHashMap<String, List<String>>)
														ContentCacheHelper.getObjectFromStaticCache("LOGIN_FIELD_ROWID_TO_LOGIN_FIELD_MAPIDS");
		if(mapIdsForRowId != null && mapIdsForRowId.get(loginFieldRowID)!=null){
			return mapIdsForRowId.get(loginFieldRowID);
		}
		return null;
	}

	public static List<LfValidationRule> getLfValidationRulesForLoginFieldMapId(String loginFieldMapId){
		ConcurrentHashMap<String, List<String>> lfMapTolfValRulesIdsMap =
														(ConcurrentHashMap<String, List<String>>)ContentCacheHelper.getObjectFromStaticCache("LF_MAP_TO_LF_VAL_RULES_ID_MAP");

		// Index entry from a login field map id to the ids of its validation rules, resolved below
		// in list order.
		List<String> lfMapTolfValRulesIds = lfMapTolfValRulesIdsMap.get(loginFieldMapId);

		if(lfMapTolfValRulesIds == null){
			return null;
		}

		ConcurrentHashMap<String, LfValidationRule> lfValidationRulesMap =
														(ConcurrentHashMap<String, LfValidationRule>)ContentCacheHelper.getObjectFromStaticCache("PAL.LF_VALIDATION_RULE");

		List<LfValidationRule> lfValidationRules = new ArrayList<LfValidationRule>();

		// Rule ids with no cached rule are dropped, so the returned list can be shorter than the
		// id list, or empty.
		for(String lfValidRulesId : lfMapTolfValRulesIds){
			if(lfValidationRulesMap.get(lfValidRulesId)!=null)
				lfValidationRules.add(lfValidationRulesMap.get(lfValidRulesId));
		}
		return lfValidationRules;
	}

	public static SiteProfileAttribute getSiteProfileAttr(String profileAttributeId){
		ConcurrentHashMap<String, SiteProfileAttribute> siteProfileAttrMap =
														(ConcurrentHashMap<String, SiteProfileAttribute>)ContentCacheHelper.getObjectFromStaticCache("PAL.SITE_PROFILE_ATTRIBUTE");
		if(siteProfileAttrMap != null && siteProfileAttrMap.get(profileAttributeId)!=null)
			return siteProfileAttrMap.get(profileAttributeId);
		return null;
	}

	/**
	 * Concatenating with an empty string gives the decimal key, so 7 looks up "7", the same entry
	 * the String overload finds for "7".
	 */
	public static LoginFieldType getLoginFieldType(long fieldTypeId){
		ConcurrentHashMap<String, LoginFieldType> fieldTypeMap =
														(ConcurrentHashMap<String, LoginFieldType>)ContentCacheHelper.getObjectFromStaticCache("PAL.LOGIN_FIELD_TYPE");
		if(fieldTypeMap != null)
			return fieldTypeMap.get(fieldTypeId+"");
		return null;
	}

	public static List<SiteDropDown> getSiteDropDownsForLoginFieldMapId(long loginFieldMapId){
		ConcurrentHashMap<String, List<String>> loginFieldMapIdToSiteDDIdsMap =
														(ConcurrentHashMap<String, List<String>>)ContentCacheHelper.getObjectFromStaticCache("SITE_DROP_DOWN_IDS");

		// The numeric map id becomes its decimal string key, for example 42 becomes "42", before
		// the index lookup.
		List<String> siteDropDownIds = loginFieldMapIdToSiteDDIdsMap.get(loginFieldMapId+"");

		if(siteDropDownIds == null){
			return null;
		}

		ConcurrentHashMap<String, SiteDropDown>siteDropDownMap =
														(ConcurrentHashMap<String, SiteDropDown>)ContentCacheHelper.getObjectFromStaticCache("PAL.SITE_DROP_DOWN");

		List<SiteDropDown> siteDropDownList = new ArrayList<SiteDropDown>();

		// Each drop-down id is resolved in the drop-down entity map in list order, and ids without
		// a cached entry are skipped.
		for(String siteDropDownId : siteDropDownIds){
		if(siteDropDownMap.get(siteDropDownId)!=null)
			siteDropDownList.add(siteDropDownMap.get(siteDropDownId));
		}
		return siteDropDownList;
	}

	/**
	 * Returns the cached map itself, or null if the entry is absent; callers read or search it
	 * directly.
	 */
	public static ConcurrentHashMap<String, LoginForm> getLoginFormCache(){
		ConcurrentHashMap<String, LoginForm>loginFormCache =
														(ConcurrentHashMap<String, LoginForm>)ContentCacheHelper.getObjectFromStaticCache("PAL.LOGIN_FORM");
		return loginFormCache;
	}

	/**
	 * String-to-string map returned as held in the cache, null when absent.
	 */
	public static ConcurrentHashMap<String, String> getValueToResCodeIdMapFromCache(){
		ConcurrentHashMap<String, String>valueToResCodeIdMap =
														(ConcurrentHashMap<String, String>)ContentCacheHelper.getObjectFromStaticCache("PAL.RESPONSE_CODE_IDS");
		return valueToResCodeIdMap;
	}

	public static ConcurrentHashMap<String, ResponseCode> getResponseCodeCache(){
		ConcurrentHashMap<String, ResponseCode>resCodeMap =
														(ConcurrentHashMap<String, ResponseCode>)ContentCacheHelper.getObjectFromStaticCache("PAL.RESPONSE_CODE");
		return resCodeMap;
	}

	/**
	 * String.valueOf turns the numeric id into the decimal key used by the locale map, as the
	 * country and language lookups below also do.
	 */
	public static Locale getLocaleForLocaleId(long localeId){
		ConcurrentHashMap<String, Locale> localeMap =
														(ConcurrentHashMap<String, Locale>)ContentCacheHelper.getObjectFromStaticCache("PAL.LOCALE");
		if(localeMap != null)
			return localeMap.get(String.valueOf(localeId));
		return null;
	}


	public static Country getCountryForCountryId(long countryId){
		ConcurrentHashMap<String, Country> countryMap =
														(ConcurrentHashMap<String, Country>)ContentCacheHelper.getObjectFromStaticCache("PAL.COUNTRY");
		if(countryMap != null)
			return countryMap.get(String.valueOf(countryId));
		return null;
	}

	public static Language getLanguageForLanguageId(long languageId){
		ConcurrentHashMap<String, Language> languageMap =
														(ConcurrentHashMap<String, Language>)ContentCacheHelper.getObjectFromStaticCache("PAL.LANGUAGE");
		if(languageMap != null)
			return languageMap.get(String.valueOf(languageId));
		return null;
	}


	@SuppressWarnings({ "unchecked" })
    public static List<SumInfoSiteIconMap> getSumInfoSiteIconMapForSiteId(long siteId){
		// The site index returns null both when it is absent and when a site has an empty id list,
		// but an absent icon entity map yields an empty list instead.
		ConcurrentHashMap<String, List<String>> siteIdToIds =
													(ConcurrentHashMap<String, List<String>>)ContentCacheHelper.getObjectFromStaticCache("SUM_INFO_SITE_ICON_MAP_SITEIDTOIDS");

		if(siteIdToIds== null)
			return null;

		List<String> ids = siteIdToIds.get(String.valueOf(siteId));

		if(ids== null || ids.size()==0)
			return null;

		ConcurrentHashMap<String, SumInfoSiteIconMap> mapOfSumInfoSiteIconMap =
													(ConcurrentHashMap<String, SumInfoSiteIconMap>)ContentCacheHelper.getObjectFromStaticCache("PAL.SUM_INFO_SITE_ICON_MAP");

		List<SumInfoSiteIconMap> result = new ArrayList<SumInfoSiteIconMap>();

		// Without the entity map the loop is skipped and the empty result list is returned.
		if(mapOfSumInfoSiteIconMap!= null){
			for(String id : ids){
				SumInfoSiteIconMap sumInfoSiteIconMap = mapOfSumInfoSiteIconMap.get(id);
				if(sumInfoSiteIconMap != null)
					result.add(sumInfoSiteIconMap);
			}
		}
		return result;
	}

	@SuppressWarnings({ "unchecked" })
    public static SumInfoSiteIconMap getSumInfoSiteIconMapForSumInfoId(long sumInfoId){
		// This index maps one sum info id to a single icon map id, so the result is one object
		// rather than a list.
		ConcurrentHashMap<String, String> sumInfoIdToIdMap =
													(ConcurrentHashMap<String, String>)ContentCacheHelper.getObjectFromStaticCache("SUM_INFO_SITE_ICON_MAP_SUMINFOIDTOIDS");
		if(sumInfoIdToIdMap== null)
			return null;

		String id = sumInfoIdToIdMap.get(String.valueOf(sumInfoId));

		if(id == null)
			return null;

		ConcurrentHashMap<String, SumInfoSiteIconMap> mapOfSumInfoSiteIconMap =
													(ConcurrentHashMap<String, SumInfoSiteIconMap>)ContentCacheHelper.getObjectFromStaticCache("PAL.SUM_INFO_SITE_ICON_MAP");

		if(mapOfSumInfoSiteIconMap!= null){
			SumInfoSiteIconMap sumInfoSiteIconMap = mapOfSumInfoSiteIconMap.get(id);
			if(sumInfoSiteIconMap != null)
				return sumInfoSiteIconMap;
		}
		return null;
	}

	@SuppressWarnings({ "unchecked" })
    public static List<FiLogo> getFiLogoForSiteId(long siteId){
		// Unlike the icon lookup above, a missing FI logo entity map returns null here rather than
		// an empty list.
		ConcurrentHashMap<String, List<String>> siteIdsToFilogoIdsMap =
												(ConcurrentHashMap<String, List<String>>)ContentCacheHelper.getObjectFromStaticCache("FI_LOGO_SITEIDSTOIDS");
		if(siteIdsToFilogoIdsMap == null)
			return null;

		List<String> fiLogoIds = siteIdsToFilogoIdsMap.get(String.valueOf(siteId));

		if(fiLogoIds == null || fiLogoIds.size()==0)
			return null;

		ConcurrentHashMap<String, FiLogo> fiLogoMap =
												(ConcurrentHashMap<String, FiLogo>)ContentCacheHelper.getObjectFromStaticCache("PAL.FI_LOGO");

		if(fiLogoMap == null)
			return null;

		List<FiLogo> fiLogos = new ArrayList<FiLogo>();

		// Ids found in the index but absent from the logo map are skipped, so the list can end up
		// empty.
		for(String fiLogoId : fiLogoIds){
			FiLogo fiLogo = fiLogoMap.get(fiLogoId);
			if(fiLogo != null)
				fiLogos.add(fiLogo);
		}

		return fiLogos;

	}

	public static ImageContent getImageContentForImageContentId(long imageContentId){
		ConcurrentHashMap<String, ImageContent> imageContentMap =
												(ConcurrentHashMap<String, ImageContent>)ContentCacheHelper.getObjectFromStaticCache("PAL.IMAGE_CONTENT");
		if(imageContentMap != null)
			return imageContentMap.get(String.valueOf(imageContentId));

		return null;
	}

	@SuppressWarnings({ "unchecked" })
    public static Set<String> getNoiseWords(){
		ConcurrentHashMap<String, String> noiseWordMap = (ConcurrentHashMap<String, String>)ContentCacheHelper.getObjectFromStaticCache("PAL.NOISE_WORD");
		if(noiseWordMap == null)
			return null;

		Collection<String> values = noiseWordMap.values();
		// An empty map returns null rather than an empty set, so callers cannot tell it apart from
		// a missing cache entry.
		if(values == null || values.isEmpty())
		    return null;

        return new HashSet<String>(values);
	}

	@SuppressWarnings({ "unchecked" })
    public static Map<String, List<SiteAttributes>> getSiteAttributesBySiteId(){
		ConcurrentHashMap<String, List<String>> siteIdToSiteAttributesIds = (ConcurrentHashMap<String, List<String>>)
														ContentCacheHelper.getObjectFromStaticCache("SITE_ATTRIBUTES_SITEIDSTOIDS");

		if(siteIdToSiteAttributesIds==null)
			return null;

		ConcurrentHashMap<String, SiteAttributes> siteAttributesMap = (ConcurrentHashMap<String, SiteAttributes>)
															ContentCacheHelper.getObjectFromStaticCache("PAL.SITE_ATTRIBUTES");

		if(siteAttributesMap == null)
			return null;

		Map<String, List<SiteAttributes>> result = new HashMap<String, List<SiteAttributes>>();

		// Iterating a ConcurrentHashMap key set does not throw if the map changes meanwhile, so
		// the result reflects the keys seen during the walk.
		Set<String> siteIds = siteIdToSiteAttributesIds.keySet();

		for(String siteId : siteIds){
			List<String> siteAttributeIds = siteIdToSiteAttributesIds.get(siteId);
			// A site with no id list is left out of the result entirely instead of mapping to an
			// empty list.
			if(siteAttributeIds == null)
				continue;

			List<SiteAttributes> siteAttributesList = new ArrayList<SiteAttributes>();
			for(String siteAttributesId : siteAttributeIds){
				SiteAttributes siteAttributes = siteAttributesMap.get(siteAttributesId);
				if(siteAttributes !=null)
					siteAttributesList.add(siteAttributes);
			}
			result.put(siteId,siteAttributesList);
		}
		return result;
	}

	@SuppressWarnings({ "unchecked" })
    public static Set<String> getExclusionWords(){
		ConcurrentHashMap<String, String> exclusionWordsMap = (ConcurrentHashMap<String, String>)
				ContentCacheHelper.getObjectFromStaticCache("EXCLUSION_WORDS");

		if(exclusionWordsMap == null)
			return null;

		Set<String> exclusionWords = new HashSet<String>(exclusionWordsMap.values());
		return exclusionWords;
	}

	@SuppressWarnings({ "unchecked" })
    public static String getPopularityCountByCountry(String key){
		// Keys rejected by StringUtil.isNullOrEmpty return null before the cache is read.
		if(StringUtil.isNullOrEmpty(key)){
			return null;
		}
		ConcurrentHashMap<String, String> popSiteCountryMap =
				(ConcurrentHashMap<String, String>)ContentCacheHelper.getObjectFromStaticCache("PAL.POP_SITE_COUNTRY");
		if(popSiteCountryMap == null)
			return null;

		return popSiteCountryMap.get(key);
	}

	@SuppressWarnings({ "unchecked" })
    public static Set<SumInfo> getSumInfoBySiteId(long siteId){
		ConcurrentHashMap<String, List<String>> siteIdsToSumInfoIdsMap =
								(ConcurrentHashMap<String, List<String>>)ContentCacheHelper.getObjectFromStaticCache("SUM_INFO_SITEIDSTOIDS");
		if(siteIdsToSumInfoIdsMap == null)
			return null;
		List<String> sumInfoIds = siteIdsToSumInfoIdsMap.get(String.valueOf(siteId));
		if(sumInfoIds == null || sumInfoIds.isEmpty())
			return null;

		Set<SumInfo> sumInfoSet = new HashSet<SumInfo>();

		for(String sumInfoId : sumInfoIds){
			// Each id goes through getSumInfoById, which reads the sum info map again on every
			// call; ids with no entry are skipped.
			SumInfo sumInfo = getSumInfoById(sumInfoId);
			if(sumInfo!=null)
				sumInfoSet.add(sumInfo);
		}

		return sumInfoSet;
	}

	@SuppressWarnings({ "unchecked" })
    public static SumInfo getSumInfoById(String sumInfoId){
		ConcurrentHashMap<String, SumInfo> sumInfoMap =
							(ConcurrentHashMap<String, SumInfo>)ContentCacheHelper.getObjectFromStaticCache("PAL.SUM_INFO");
		if(sumInfoMap== null)
			return null;

		return sumInfoMap.get(sumInfoId);
	}
}
