/*
 * Names each travel screen route once, pairing an enum constant with an IntentLink built from its
 * path. The app link, deep link and path getters forward straight to that IntentLink. Callers pick
 * a constant and read the link form they need, while the rule that builds each form from the path
 * is IntentLink's.
 */
package com.telvilia.mobile.domain.travel.common.deeplink;

import com.telvilia.mobile.common.landing.intentbuilder.IntentLink;

/**
 * @see IntentLink
 */
public enum TravelIntentLinkInfo {
    DETAIL(
            new IntentLink("/detail")
    ),
    TRAVEL_AIR_TICKET_VIEW(
            new IntentLink("/travel_air_ticket_webview")
    ),
    TRAVEL_CATEGORY_BRIDGE(
            new IntentLink("/travel_category_bridge")
    ),
    TRAVEL_ITEM_DETAIL_PAGE(
            new IntentLink("/travel_item_detail_page")
    ),
    TRAVEL_LIST_PAGE_CATEGORY(
            new IntentLink("/travel_list_page_category")
    ),
    TRAVEL_LIST_PAGE_SEARCH(
            new IntentLink("/travel_list_page_search")
    ),
    TRAVEL_LIST_PAGE_MAP(
            new IntentLink("/travel_list_page_map")
    ),
    TRAVEL_LIST_SEARCH_INPUT(
            new IntentLink("/travel_list_search_input")
    ),
    TRAVEL_LIST_SEARCH_SUB_INPUT(
            new IntentLink("/travel_list_search_sub_input")
    ),
    TRAVEL_GATEWAY_SEARCH_INPUT(
            new IntentLink("/travel_gateway_search_input")
    ),
    TRAVEL_GATEWAY_SEARCH_SUB_INPUT(
            new IntentLink("/travel_gateway_search_sub_input")
    ),
    TRAVEL_DETAIL_PAGE(
            new IntentLink("/travel_detail_page")
    ),
    TRAVEL_DETAIL_PAGE_MAP(
            new IntentLink("/travel_detail_page_map")
    ),
    TRAVEL_DETAIL_PAGE_IMAGE_LIST(
            new IntentLink("/travel_detail_page_image_list")
    ),
    TRAVEL_DETAIL_PAGE_IMAGE_DETAIL(
            new IntentLink("/travel_detail_page_image_detail")
    ),
    TRAVEL_OPTION_HANDLER_PAGE(
            new IntentLink("/travel_option_handler_page")
    ),
    TRAVEL_PRICE_CALENDAR_WEB_VIEW(
            new IntentLink("/travel_price_calendar_web_page")
    ),
    TRAVEL_GATEWAY_PAGE(
            new IntentLink("/travel_gateway_page")
    ),
    CONCISE_CATEGORY_HOME(
            new IntentLink("/concise_category_home")
    )
    ;

    /**
     * Public and final, so callers may read the IntentLink directly. One instance is created per
     * constant when the enum class initialises, and every use of that constant shares it.
     */
    public final IntentLink intentLink;

    /**
     * Each constant passes exactly one IntentLink here, so no route is ever without a link object.
     */
    TravelIntentLinkInfo(IntentLink intentLink) {
        this.intentLink = intentLink;
    }

    /**
     * The three getters hold no logic of their own; each returns whatever the wrapped IntentLink
     * computes. Changing a link format therefore means changing IntentLink, not this enum.
     */
    public String getAppLink() {
        return intentLink.getAppLink();
    }

    public String getDeepLink() {
        return intentLink.getDeepLink();
    }

    public String getPath() {
        return intentLink.getPath();
    }
}
