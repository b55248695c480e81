/*
 * Collects the string names and fixed values that checkout code uses to store and read values by
 * name and to recognise URLs. Most constants prefixed KEY_ are names for stored values. The rest
 * are values, URL path fragments, or one full deep link. Keys mix camelCase and snake_case, so the
 * writer and the reader must use the same constant rather than retyping the text.
 */
package com.telvilia.mobile.domain.checkout.common;

public final class PaymentConstants {
    public static final String APK_POSTFIX = ".apk";
    public static final String KEY_PAY_TYPE = "payType";
    public static final String KEY_PAY_STATUS = "payStatus";
    public static final String KEY_ACCESS_TYPE = "access_type";
    public static final String KEY_WEB_URL = "web_url";
    public static final String KEY_IS_SCHEMA_URL = "is_schema_url";
    public static final String KEY_IS_WEB_URL = "is_web_url";
    public static final String KEY_REQUEST_VENDOR_ITEMS = "requestVendorItems";
    public static final String KEY_SOURCE_PAGE = "sourcePage";
    public static final String KEY_REFERRER_PAGE = "referrerPage";
    public static final String KEY_VENDOR_ITEMS = "vendorItems";
    public static final String KEY_SOURCE = "source";
    /**
     * Despite the KEY_ prefix, these two hold upper-case values rather than camelCase key names.
     */
    public static final String KEY_SOURCE_LIVE = "LIVE";
    public static final String KEY_SOURCE_SDP = "SDP";
    public static final String KEY_AT_TITLE = "at_title";
    public static final String KEY_EVENT_DATA = "event_data";
    public static final String KEY_REFERER = "referrer";
    public static final String KEY_ORDER_ID = "orderId";
    public static final String KEY_USER_DEFINED_ATTRIBUTE = "userDefinedAttribute";
    public static final String KEY_EXTRA_HEADERS = "extra_headers";
    public static final String KEY_CHECKOUT_REDIRECT_URL = "redirectUrl";
    public static final String KEY_IS_GO_HOME_AFTER_PURCHASE = "isGoHomeAfterPurchase";
    public static final String KEY_CHECKOUT_REDIRECT_PAGE = "redirectPage";
    public static final String KEY_CHECKOUT_HOME_FITTING_FROM = "homeFittingFrom";
    /**
     * Names for a pay box navigation request and its one-time counterpart; they differ only by
     * prefix, so swapping them reads the other request.
     */
    public static final String KEY_PAYBOX_PARAM = "payBoxNavigationRequest";
    public static final String KEY_ONE_TIME_PAYBOX_PARAM = "oneTimePayBoxNavigationRequest";
    public static final String KEY_CHECKOUT_LANDING_DTO = "checkoutLandingDTO";
    public static final String KEY_GIFT_WRAPPING_LANDING_DTO = "giftWrappingLandingDTO";
    public static final String KEY_LANDING_REPAYMENT = "repaymentLandingDTO";
    public static final String KEY_GIFT_ENTRY = "giftEntry";
    public static final String KEY_SUBSCRIBABLE = "subscribable";
    /**
     * Path fragments and page file names, not keys; none carries a host, so each describes only
     * part of a URL.
     */
    public static final String TARGET_BOOKING_OVERSEAS_HOTEL_URL = "/overseas/hotels";
    public static final String TRAVEL_BOOKING_ORDER_RESULT = "bookingOrderForm.pang";
    public static final String KEY_VERSION = "version";
    public static final String KEY_TYPE = "type";
    public static final String KEY_CART_INTERSTITIAL_ORDER_MAPPING = "cartInterstitialOrderMapping";
    public static final String KEY_CHECKOUT_ID = "checkoutId";
    /**
     * These four keys use snake_case, unlike the camelCase keys around them.
     */
    public static final String KEY_FROM_NATIVE_CART = "from_native_cart";
    public static final String KEY_POST_DATA = "post_data";
    public static final String KEY_POST_PARAMS = "post_params";
    public static final String KEY_CLEAR_WEBVIEW_HISTORY = "clear_webview_history";
    /**
     * Values rather than keys: a home-fitting origin and a checkout type.
     */
    public static final String CHECKOUT_HOME_FITTING_FROM_CART = "cart";
    public static final String CHECKOUT_TYPE_DIRECT = "direct";
    public static final String SUBSCRIPTION_ORDER_RESULT = "/m/result";
    public static final String ORDER_RESULT = "/m/orderResult.pang";
    /**
     * The only full deep link here, with its own scheme and a pop_up query parameter; the other
     * URL constants are bare paths.
     */
    public static final String TO_WARDROBE_CART = "coupang://cartWardrobe?pop_up=checkout";
    public static final String ORDER_RESULT_FOR_VIRTUAL_ACCOUNT = "/m/orderResultForVirtualAccount.pang";
    public static final String TARGET_SUBSCRIPTION_CHECKOUT_URL = "/m/subscribe";

    public static final String TARGET_CHECKOUT_FIND_PASSWORD = "/login/m/findPassword.pang";
    public static final String KEY_CHECKOUT_TITLE_BAR_STYLE = "titleBarStyle";
    public static final String KEY_TIMESTAMP = "timestamp";
    public static final String KEY_SHOULD_FINISH_ON_RETURN = "shouldFinishOnReturn";
    public static final String KEY_DIRECT_BUY_CANCEL_ACTION = "directBuyCancelAction";
    public static final String KEY_SEARCH_KEYWORD = "search_keyword";
}
