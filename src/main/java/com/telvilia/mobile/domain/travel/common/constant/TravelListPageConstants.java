/*
 * Page and category names for travel list logging. Each map variant is its list page name with
 * "_map" added.
 */
package com.telvilia.mobile.domain.travel.common.constant;

public final class TravelListPageConstants {

    /**
     * The trailing dot lets a category id be appended directly after the prefix.
     */
    public static final String LOG_CATE_ID_TRAVEL = "TRAVEL.";
    public static final String LOG_PAGE_TRAVEL_LIST_PAGE = "tlp";
    public static final String LOG_PAGE_TRAVEL_SEARCH_RESULT_PAGE = "tsrp";
    public static final String LOG_PAGE_TRAVEL_LIST_MAP_PAGE = "tlp_map";
    public static final String LOG_PAGE_TRAVEL_SEARCH_RESULT_MAP_PAGE = "tsrp_map";
    public static final String LOG_PAGE_TRAVEL_HOME_GATEWAY_PAGE = "travel_home_gateway";
    public static final String LOG_PAGE_TRAVEL_CATEGORY_GATEWAY_PAGE = "travel_category_gateway";

}
