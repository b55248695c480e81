/*
 * Collects compile-time keys, request codes, page names, URL prefixes, colours and JavaScript
 * snippets shared by product detail code. As const vals, they are inlined at each use site. Only
 * the string or Int value counts at runtime, so changing one changes every comparison made against
 * it.
 */
package com.telvilia.mobile.domain.sdp.redesign.model

object ProductDetailConstants {
    const val PRODUCT_DETAIL_DOMAIN_NAME = "PRODUCT_DETAIL"

    /**
     * The values do not always mirror the names: CART_INTERSTITIAL_FAIL is
     * "interstitialPurchaseFail" and ALTERNATIVE_FAIL is plural. Search by value when tracing a
     * failure.
     */
    const val DIRECT_CHECKOUT_FAIL = "directCheckoutFail"
    const val ONE_CLICK_PURCHASE_FAIL = "oneClickPurchaseFail"
    const val ADD_TO_CART_FAIL = "addToCartFail"
    const val CART_INTERSTITIAL_FAIL = "interstitialPurchaseFail"
    const val ALTERNATIVE_FAIL = "alternativesFail"
    const val MULTINUDGEBAR_FAIL = "multiNudgeBarFail"
    const val LANDING_FAIL = "landingFail"
    const val RESTOCK_FAIL = "restockFail"
    const val PRODUCT_DETAIL_FAIL = "productDetailFail"

    const val TTI_TRACKING_NAME = "pdp"

    const val TTI_LANDING_TRACK_CODE = "productDetail"
    const val TTI_SDP_VISIT_KEY = "sdpVisitKey"
    const val TTI_PREVIOUS_VIEW_TYPE = "previousViewType"
    const val TTI_BODY_SIZE = "bodySize"
    const val TTI_FRAGMENT_LAYOUT_CREATED_TIME = "fragmentLayoutCreateTime"
    const val TTI_PRELOAD_VIEWS_TIME = "preloadViewsTime"
    const val TTI_OPTION_COUNT = "optionCount"
    const val TTI_WEB_SCHEMA = "webSchema"
    const val TTI_SDP_REBUILD = "sdpRebuild"
    const val TTI_SDP_TYPE = "sdpType"

    /**
     * These are request codes for activity results. Each result is told apart only by its Int, so
     * a new code must differ from these four.
     */
    const val ACTIVITY_RESULT_ENCORE_LOGIN = 101
    const val ACTIVITY_RESULT_POPUP_WEB_REQ_CODE = 230
    const val ACTIVITY_RESULT_POPUP_WEB_SHARE_WITH_OPTION_REQ_CODE = 232
    const val ACTIVITY_RESULT_FULL_SCREEN_VIDEO = 105

    /**
     * The landing keys are case-sensitive lowerCamelCase strings, and several differ from their
     * names: LANDING_PARAM_SUB_PLACEMENT is "koreSubPlacement" and LANDING_PARAM_PRE_ACTIVITY is
     * "previousActivity".
     */
    const val LANDING_CHROME_VERSION = "chromeVersion"
    const val LANDING_PARAM_NAVIGATION_TYPE = "navigationType"
    const val LANDING_PARAM_SOURCE_TYPE = "sourceType"
    const val LANDING_PARAM_PICK_TYPE = "pickType"
    const val LANDING_USE_NEW_API_CONVENTION = "useNewAPIConvention"
    const val LANDING_PARAM_TITLE = "title"
    const val LANDING_PARAM_RATING_COUNT = "ratingCount"
    const val LANDING_PARAM_DISCOUNT_RATE = "discountRate"
    const val LANDING_PARAM_CATEGORY_ID = "categoryId"
    const val LANDING_PARAM_SEARCH_ID = "searchId"
    const val LANDING_PARAM_SALE_PRICE = "salePrice"
    const val LANDING_PARAM_RATING_AVERAGE = "ratingAverage"
    const val LANDING_PARAM_EGIFT_PROMOTION = "egiftPromotion"
    const val LANDING_PARAM_UNIT_PRICE = "unitPrice"
    const val LANDING_PARAM_TEMPLATE_ID = "templateId"
    const val LANDING_PARAM_PV_ID = "pvId"
    const val LANDING_PARAM_VIP_ID = "vipId"
    const val LANDING_PARAM_KEYWORD = "keyword"
    const val LANDING_PARAM_ITEM_PRODUCT_ID = "itemProductId"
    const val LANDING_PARAM_PRODUCT_ID = "productId"
    const val LANDING_PARAM_VENDORITEM_ID = "vendorItemId"
    const val LANDING_PARAM_VEHICLE_ID = "vehicleId"
    const val LANDING_PARAM_FILTER_KEY = "filterKey"
    const val LANDING_PARAM_ITEM_ID = "itemId"
    const val LANDING_PARAM_OUTBOUND_SHIPPING_PLACE_ID = "outboundShippingPlaceId"
    const val LANDING_PARAM_SID = "sid"
    const val LANDING_PARAM_TR_AID = "trAid"
    const val LANDING_PARAM_TR_CID = "trCid"
    const val LANDING_PARAM_BENEFIT_BADGE = "benefitBadge"
    const val LANDING_PARAM_KORE_PLACEMENT = "korePlacement"
    const val LANDING_PARAM_SUB_PLACEMENT = "koreSubPlacement"
    const val LANDING_PARAM_RANK = "rank"
    const val LANDING_PARAM_CDP_ENTRY_TYPE = "cdpEntryType"
    const val LANDING_PARAM_PROMOTION_ID = "promotionId"
    const val LANDING_PARAM_CAMPAIGN_ID = "campaignId"
    const val LANDING_PARAM_PRE_ACTIVITY = "previousActivity"
    const val LANDING_PARAM_VENDORITEM_PACKAGE_ID = "vendorItemPackageId"
    const val LANDING_PARAM_VENDOR_ID = "vendorId"
    const val LANDING_PARAM_CLICK_EVENT_ID = "clickEventId"
    const val LANDING_PARAM_ORIGINAL_PRICE = "originalPrice"
    const val LANDING_PARAM_SHARE_CHANNEL = "shareChannel"

    const val PARAM_PAGE = "page"
    const val PARAM_METHOD = "method"

    /**
     * These are six-digit hex colour strings with a leading '#'. The COLOR_RED_ names repeat their
     * hex digits, while the GRAY ones do not, so read the value rather than the name.
     */
    const val COLOR_RDS_GRAY_900 = "#111111"
    const val COLOR_RDS_GRAY_800 = "#333333"
    const val COLOR_RDS_GRAY_888 = "#888888"
    const val COLOR_RED_AE0000 = "#ae0000"
    const val COLOR_RED_E7223D = "#e7223d"

    const val RELOAD_FAVORITE_LOGIN = "favoriteLogin"
    const val RELOAD_LOGIN_STATUS_CHANGED = "loginStatusChanged"

    const val PENDING_ACTION_CLOSE = "close"

    const val PRICE = "price"

    /**
     * The URL ends in "page=" with an empty value, so a page name is concatenated directly onto
     * it: adding PAGE_ATF gives "...&page=PAGE_ATF". Nothing here URL-encodes the appended part.
     */
    const val CLOSE_PAGE_SCHEMA =
        "coupang://productDetail?eventType=closePage&page="

    const val OPEN_PAGE_SCHEMA =
        "coupang://productDetail?eventType=openPage&page="

    const val HTTP_METHOD_GET = "GET"
    const val HTTP_METHOD_POST = "POST"

    const val PARAM_URL = "url"
    const val PARAM_QUANTITY = "quantity"
    const val PARAM_CHECKOUT_URL = "checkoutUrl"
    const val PARAM_BENEFIT_TYPE = "benefitType"
    const val PARAM_LOGIN_REQUIRED = "loginRequired"
    const val PARAM_ENABLE_NOTIFICATION = "enableNotification"
    const val PARAM_PENDING_ACTION = "pendingAction"
    const val PARAM_EGIFT_SELECT = "egiftSelect"
    const val PARAM_GIFT_ENTRY = "giftEntry"

    /**
     * The bundle keys are snake_case, unlike the lowerCamelCase landing and PARAM_ keys, so they
     * are not interchangeable with them.
     */
    const val PARAM_KEY_BUNDLE_INFO = "bundle_info"
    const val PARAM_KEY_BUNDLE_VENDOR_ITEM_ID = "bundle_vendor_item_id"
    const val PARAM_KEY_BUNDLE_SET = "bundle_set"
    const val PARAM_KEY_BUNDLE_SEE_MORE_TITLE = "bundle_see_more_title"
    const val PARAM_KEY_BUNDLE_SEE_MORE_LINK = "bundle_see_more_link"
    const val PARAM_KEY_BUNDLE_OPTION_URL = "bundle_option_url"

    const val EXCEPTION_MSG_REFLECT_ABORT_ANIMATE_SCROLL =
        "reflect method:abortAnimatedScroll failed"

    /**
     * Of the PAGE_ values below, those of PAGE_SUBSCRIBE_HANDLE_BAR, PAGE_HANDLE_BAR and
     * PAGE_FASHION_HANDLE_BAR end with this string. PAGE_BUNDLE_SET_HANDLE_BAR ends in
     * "HANDLE_BAR" and does not.
     */
    const val SUFFIX_HANDLEBAR = "HANDLEBAR"

    /**
     * This must run in the web page before JS_SCROLL_EVENT_DISPATCH: it declares the page-global
     * scrollEvent that the dispatch snippet sets and fires. The "javascript:" prefix lets it be
     * loaded as a URL.
     */
    const val JS_SCROLL_EVENT_INIT =
        "javascript:var scrollEvent = document.createEvent(\"Event\");" +
                " scrollEvent.initEvent(\"scroll\", true, true);"

    /**
     * Holds one %d for String.format: 120 gives "javascript:scrollEvent.scrollY = 120;
     * window.dispatchEvent(scrollEvent);".
     */
    const val JS_SCROLL_EVENT_DISPATCH =
        "javascript:scrollEvent.scrollY = %d;" +
                " window.dispatchEvent(scrollEvent);"

    /**
     * Three of these values spell "HANDLEBAR" without the underscore their names show. Compare
     * against the constant, not a retyped string.
     */
    const val PAGE_ATF = "PAGE_ATF"
    const val PAGE_OPTION_PICKER = "PAGE_OPTION_PICKER"
    const val PAGE_PLAN_OPTION_VIEW = "PAGE_PLAN_OPTION_VIEW"
    const val PAGE_SUBSCRIBE_HANDLE_BAR = "PAGE_SUBSCRIBE_HANDLEBAR"
    const val PAGE_HANDLE_BAR = "PAGE_HANDLEBAR"
    const val PAGE_FASHION_OPTION_PICKER = "PAGE_FASHION_OPTION_PICKER"
    const val PAGE_FASHION_HANDLE_BAR = "PAGE_FASHION_HANDLEBAR"
    const val PAGE_CE_OPTION_PICKER = "PAGE_CE_OPTION_PICKER"
    const val PAGE_BUNDLE_OPTION_LIST = "PAGE_BUNDLE_OPTION_LIST"
    const val PAGE_BUNDLE_SEE_MORE = "PAGE_BUNDLE_SEE_MORE"
    const val PAGE_BUNDLE_SET_HANDLE_BAR = "PAGE_BUNDLE_SET_HANDLE_BAR"
    const val BLOCK_PAGE = "BLOCK_PAGE"

    const val BOTTOM_BUTTON_TYPE_DYNAMIC = "DYNAMIC"

    const val TOP_BRAND_TOOLTIP_TYPE = "TOP_BRAND"
    const val COUPICK_TOOLTIP_TYPE = "COU_PICK"
    const val FASHION_FREE_RETURN_TOOLTIP_TYPE = "FASHION_FREE_RETURN"

    const val CONSOLIDATION_VIEW_TYPE = "ROCKET_WOW_BENEFIT_CONSOLIDATION"

    const val TOOLTIP_WIDTH_MODE = "MATCH_PARENT"

    const val LIVE_SDP_SOURCE_TYPE = "sdp_review_live"

    /**
     * WEB_LOG_CLICK_EGIFT and WEB_LOG_CLICK_SAVE_CART are digit strings, not Ints, so they compare
     * only as strings.
     */
    const val WEB_LOG_EVENT_NAME = "eventName"
    const val WEB_LOG_IS_LANDING = "isLanding"
    const val WEB_LOG_ADD_FAVORITE = "add_favorite"
    const val WEB_LOG_REMOVE_FAVORITE = "remove_favorite"
    const val WEB_LOG_CLICK_EGIFT = "3441"
    const val WEB_LOG_CLICK_SAVE_CART = "2910"

    const val META_DATA = "metaData"

    const val LOGIN_SOURCE = "loginSource"
    const val LOGIN_FAVORITE = "favorite"
    const val LOGIN_SCHEME = "scheme"

    /**
     * The restock states are uppercase, unlike the lowerCamelCase RELOAD_ values.
     */
    const val RESTOCK_ENABLE_NOTIFICATION = "ENABLE_NOTIFICATION"
    const val RESTOCK_REGISTER_SUCCESS = "REGISTER_SUCCESS"
}
