/*
 * Constant event codes for clicks, impressions, views and pages. Most are paths starting with '/'.
 * They are kept in a holder class that only it can instantiate, and it exposes one shared
 * INSTANCE.
 */
package com.telvilia.mobile.common.logger.trakingcode;

import org.jetbrains.annotations.NotNull;

public final class TrackingCode {

    @NotNull
    public static final String CLICK_ITEM_LIST_PAGE = "/click_item_list_page";

    @NotNull
    public static final String CLICK_SEARCH_RCMD_KEYWORD = "/click_search_rcmd_keyword";

    @NotNull
    public static final String CLICK_INNER_ITEM_LIST_PAGE = "/click_inner_item_list_page";

    /**
     * Unlike the path codes, the two impression types are bare upper-case words with no leading
     * '/'.
     */
    @NotNull
    public static final String IMPRESSION_TYPE_PLP = "PLP";

    @NotNull
    public static final String IMPRESSION_TYPE_HOME = "HOME";

    @NotNull
    public static final String IMPRESSION_REFRESH_BUTTON = "/impression_refresh_button";

    @NotNull
    public static final String CLICK_QUERY_SUGGESTION = "/click_query_suggestion";

    @NotNull
    public static final String CLICK_QUERY_SUBSTITUTION_REJECT = "/click_query_substitution_reject";

    @NotNull
    public static final String SEARCH_QUERY_SUBSTITUTION_VIEW = "/search_query_substitution_view";

    @NotNull
    public static final String SEARCH_NO_HIT_VIEW = "/search_no_hit_view";

    @NotNull
    public static final String RECOMMENDATION_FEED_LIST = "/recommendation_feed_list";

    @NotNull
    public static final String CATEGORIES = "/categories";

    @NotNull
    public static final String PRODUCT_LIST = "/product_list";

    /**
     * The sole instance, since the private constructor below blocks any other.
     */
    @NotNull
    public static final TrackingCode INSTANCE = new TrackingCode();

    private TrackingCode() {
    }

}
