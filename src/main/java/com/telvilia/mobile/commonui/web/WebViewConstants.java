/*
 * Groups string constants for the web view layer: top-level keys and values, paths of internal
 * pages, and prefixes, package names and addresses of outside services. The outer class and both
 * nested classes have private constructors, so they serve only as namespaces.
 */
package com.telvilia.mobile.commonui.web;

public final class WebViewConstants {

    private WebViewConstants() {
    }
    /**
     * The standard browser address for an empty page.
     */
    public static final String EMPTY_PAGE_URL = "about:blank";
    public static final String JS_WEB_INTERFACE_NAME = "CoupangApp";
    public static final String JS_WEB_TRACKING_NAME = "CoupangAppTracking";
    /**
     * Each key's value is the same as its own name.
     */
    public static final String KEY_UPDATE_TYPE = "KEY_UPDATE_TYPE";
    public static final String KEY_ID = "KEY_ID";
    public static final String KEY_DATA = "KEY_DATA";

    public static final String HTML_MIME_TYPE = "text/html";

    public static final String KEY_SHOULD_REFRESH_MAIN_DEAL_LIST = "shouldRefreshMainDealList";

    public static final class InternalService {
        private InternalService() {
        }
        /**
         * These paths start with a slash and carry no host, so a host has to be put in front to
         * form a full address; TRIP_COUPANG_URL holds a bare host instead.
         */
        public static final String WEB_LOGOUT_URL = "/logout.pang";
        public static final String WEB_LOGIN_URL = "/login.pang";
        public static final String WEB_MAIN_URL = "/main.pang";
        public static final String WEB_JOIN_URL = "/login/m/memberJoinFrm.pang";
        public static final String WEB_CREATE_AUTH_COOKIE_URL = "/auth/webViewLogin.pang";
        /**
         * The same path as WEB_CREATE_AUTH_COOKIE_URL, under a /v3 prefix.
         */
        public static final String WEB_CREATE_AUTH_COOKIE_URL_V3 = "/v3/auth/webViewLogin.pang";
        public static final String TARGET_MY_ENCORE_CASH_URL = "/m/myEncore.pang";
        public static final String TARGET_CART_CHECKOUT_URL = "/m/cartOrderForm.pang";
        public static final String TARGET_CHECKOUT_VIEW_URL = "/m/createCheckout.pang";
        public static final String TARGET_PROMOTION_THEME_URL = "/promotion/theme";
        /**
         * Ends with an open query parameter, so a value has to be appended.
         */
        public static final String TARGET_DEAL_OPTION_NOTICE = "/m/viewOptionsNotice.pang?coupangSrl=";
        public static final String TARGET_REVIEW_WROTE_REVIEWS = "/m/productreview/wroteReviews";
        public static final String TARGET_REVIEW_WRITABLE_PRODUCTS = "/m/productreview/writableProducts";
        public static final String TRIP_COUPANG_URL = "trip.shop.example";

    }

    public static final class ExternalService {

        private ExternalService() {
        }

        //isp
        public static final String ISP_URL_PREFIX = "ispmobile://";
        public static final String ISP_DOWNLOAD_URL = "http://mobile.vpay.co.kr/jsp/MISP/andown.jsp";
        /**
         * javascript: URLs, which a web view runs as a script call on the current page when they
         * are loaded.
         */
        public static final String ISP_JAVASCRIPT_CANCEL_PROCESS = "javascript:doCancelProcess();";
        public static final String ISP_JAVASCRIPT_POST_PROCESS = "javascript:doPostProcess();";
        public static final String ISP_JAVASCRIPT_NOTE_PROCESS = "javascript:doNoteProcess();";
        public static final String ISP_PKG_NAME = "kvp.jjy.MispAndroid320";

        //스마트엑스페이
        public static final String SMART_XPAY_URL_PREFIX = "smartxpay-transfer://";
        public static final String SMART_XPAY_PKG_NAME = "kr.co.uplus.ecredit";
        /**
         * Built from the package constant, so the store address and the package name cannot drift
         * apart.
         */
        public static final String SMART_XPAY_DOWNLOAD_URL = "market://details?id=" + SMART_XPAY_PKG_NAME;

        //아이핀
        public static final String IPIN_DOMAIN = "vno.co.kr";
        /**
         * Full https addresses on a host inside IPIN_DOMAIN, which itself holds only the domain.
         */
        public static final String IPIN_AUTH_CLOSE_URL = "https://cert.vno.co.kr/MOBILE/close.cb";
        public static final String IPIN_VERIFICATION_PAGE_URL = "https://cert.vno.co.kr/MOBILE/vno_auth.cb";

        /**
         * Holds only a domain, with no scheme or path.
         */
        public static final String HANATOUR_DOMAIN = "hanatour.com";
    }

}
