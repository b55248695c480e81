/*
 * String constants shared by search code: commonlog view-type values and log keys, result types,
 * keys for serialized extras, relative API endpoint paths, TTI measurement names, and field names
 * for recent-keyword payloads. They are compile-time constants, so Java inlines them into calling
 * classes, and those classes must be recompiled when a value changes.
 */
package com.telvilia.mobile.domain.search.common;

/**
 * Holds only static fields and is never meant to be extended.
 */
public final class SearchConstants {

	/**
	 * Determine which view Type is selected when implementing commonlog
	 */
	public static final String WEB_LOG_VIEW_TYPE_LIST           = "srp_list";
	public static final String WEB_LOG_VIEW_TYPE_GRID           = "srp_grid";

	/** 검색 화면 */
	public static final String SRP                              = "srp";
	/**
	 * Log parameter key whose value is one of the two view-type strings above.
	 */
	public static final String LOG_PARAM_KEY_TOGGLE_VIEW_TYPE   = "toggleViewType";

	/**
	 * Result Type
	 */
	public static final String RESULT_TYPE_SHOPPING_PAGE        = "shopping_page";
	/**
	 * Result-type value used alongside RESULT_TYPE_SHOPPING_PAGE; callers compare them as plain
	 * strings, so case matters.
	 */
	public static final String RESULT_TYPE_DEFAULT              = "default";

	/**
	 * Keys for serialized values passed between screens; the reader must use the same constant as
	 * the writer, or the lookup finds nothing.
	 */
	public static final String SERIALIZABLE_SEARCH              = "search";
	public static final String SERIALIZABLE_SAVE                = "save";
    public static final String SERIALIZABLE_REQUEST_URL         = "requestUrl";
    public static final String SERIALIZABLE_FILTER_GROUP_LIST   = "filterGroupList";
	public static final String SHOPPING_PAGE_PICK_UP_WHERE_YOU_LEFT_URL = "shoppingPagePickUpWhereYouLeftUrl";

	/**
	 * Relative endpoint paths, resolved against a base URL elsewhere; the number in a modular path
	 * is part of the path itself.
	 */
	public static final String MAPI_SEARCH_HOT_KEYWORD         = "/v3/hot-keywords";
	public static final String MAPI_SEARCH_RECOMMENDATIONS      = "modular/v1/endpoints/598/discovery-feed/items";
	public static final String MODULAR_SEARCH_RECOMMENDED_KEYWORD = "/modular/v1/endpoints/26/recommended-keywords/list";
	public static final String MAPI_SEARCH_FILTER               = "/v3/filters/types/SEARCH";
	public static final String MAPI_ONLY_SEARCH_FILTER          = "/v3/search-filter";
	/**
	 * Ends with a slash, so whatever callers append follows directly with no added separator.
	 */
	public static final String MAPI_SEARCH_AUTO_COMPLETE        = "/v3/auto-completes/";
	public static final String MAPI_SEARCH_AUTO_COMPLETE_V1     = "/modular/v1/endpoints/12913/v1/autocomplete";
	public static final String MAPI_SEARCH_AUTO_COMPLETE_V1_GET    = "/modular/v1/endpoints/12994/v1/autocomplete";

	public static final String MAPI_SEARCH_AUTO_COMPLETE_V4     = "/modular/v1/endpoints/12597/v4/auto-completes";
	// Modular Search Home
	public static final String MODULAR_SEARCH_HOME              = "/modular/v1/pages/43/search-home";
    public static final String MAPI_COUPANGS_LIST_BY_COUPANGSRL = "/v3/products";

    public static final String TTI_TYPE_SEARCH_HOME             = "searchHome";
    public static final String TTI_TYPE_SEARCH_RESULT           = "searchResult";
    public static final String TTI_TYPE_SEARCH_FILTER           = "searchFilter";
    /**
     * Same string as SRP, but kept as a separate constant for the TTI page parameter.
     */
    public static final String TTI_PAGE_PARAMETER  = "srp";

    public static final String TTI_HOT_KEYWORD                  = "hotKeyword";
    public static final String TTI_TARGETED_PROMOTION           = "targetedPromotion";
    public static final String TTI_AUTOCOMPLETE                 = "autoComplete";
    public static final String TTI_PRODUCT_BANNER               = "product_banner";
    public static final String TTI_RECOMMENDED_KEYWORD          = "recommendedKeyword";

    // AUTO COMPLETE AAC
    public static final String SUB_SOURCE_TYPE_AAC              = "autocomplete_aac";
    /**
     * Query-suggestion paths for two endpoint versions; callers choose which to request.
     */
    public static final String SFB_EXTENDED_QUERY_SUGGESTION    = "/modular/v1/endpoints/12814/querysuggestion";
    public static final String SFB_EXTENDED_QUERY_SUGGESTION_V2 = "/modular/v1/endpoints/12839/v2/querysuggestion";
    public static final String SDW_FOR_YOU_BOTTOM_SHEET_SOURCE_TYPE = "SDW_FOR_YOU_BOTTOM_SHEET";

	public static final String HEADER                           = "header";
	public static final String IBS_PRODUCT_UNIT                 = "ibs_product_unit";
	public static final String FILTER                           = "filter";

	public static final String MEMBERSHIP_STATUS                = "membershipStatus";
	public static final String RECENT_KEYWORDS                  = "recentKeywords";
	public static final String LAST_INPUTS                      = "lastInputs";
	public static final String KEYWORD                          = "keyword";
	/**
	 * The string sent is "isRecentSearch", not the constant's name, so the wire field stays fixed
	 * even if the constant is renamed.
	 */
	public static final String IS_RECENT_KEYWORD_STYLE          = "isRecentSearch";

	/**
	 * Upper-case, unlike the other values, and matched exactly as written.
	 */
	public static final String FASHION                          = "FASHION";
}
