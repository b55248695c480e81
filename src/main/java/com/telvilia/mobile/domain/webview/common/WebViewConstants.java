/*
 * Holds string constants shared by web view code. InternalService has path suffixes of the app's
 * own site plus one host name. ExternalService has URL prefixes, package names, download links,
 * script calls and domains for outside apps and pages. The top level has the blank page URL, the
 * HTML MIME type, two JavaScript-facing names, host values and bundle keys.
 */
package com.telvilia.mobile.domain.webview.common;

public final class WebViewConstants {

    public static final class InternalService {
        /**
         * These paths begin with a slash and carry no scheme or host, so they are only complete
         * once joined to a base URL.
         */
        public static final String WEB_MAIN_URL = "/main.pang";
        public static final String WEB_LOGIN_URL = "/login.pang";
        public static final String WEB_LOGOUT_URL = "/logout.pang";
        public static final String WEB_CREATE_AUTH_COOKIE_URL = "/auth/webViewLogin.pang";
        public static final String WEB_CREATE_AUTH_COOKIE_URL_V3 = "/v3/auth/webViewLogin.pang";
        public static final String WEB_CREATE_AUTH_COOKIE_URL_V4 = "/v4/auth/webViewLogin.pang";

        public static final String WEB_JOIN_URL = "/login/m/memberJoinFrm.pang";

        public static final String TARGET_CART_CHECKOUT_URL = "/m/cartOrderForm.pang";
        public static final String TARGET_CHECKOUT_VIEW_URL = "/m/createCheckout.pang";
        public static final String TARGET_MY_ENCORE_CASH_URL = "/m/myEncore.pang";
        public static final String TARGET_REVIEW_WRITABLE_PRODUCTS = "/m/productreview/writableProducts";
        public static final String TARGET_REVIEW_WROTE_REVIEWS = "/m/productreview/wroteReviews";
        public static final String TARGET_PROMOTION_THEME_URL = "/promotion/theme";
        /**
         * Ends with an empty query parameter, so a value has to be appended to form a full URL.
         */
        public static final String TARGET_DEAL_OPTION_NOTICE = "/m/viewOptionsNotice.pang?coupangSrl=";

        /**
         * A host name rather than a path, unlike the entries above.
         */
        public static final String TRIP_COUPANG_URL = "trip.shop.example";
    }

    public static final class ExternalService {
        /**
         * Prefixes end in :// so they can be matched against the start of a URL string.
         */
        public static final String SMART_XPAY_URL_PREFIX = "smartxpay-transfer://"; // 스마트엑스페이 url prefix
        public static final String SMART_XPAY_PKG_NAME = "kr.co.uplus.ecredit";
        /**
         * A market details link naming the same package as SMART_XPAY_PKG_NAME.
         */
        public static final String SMART_XPAY_DOWNLOAD_URL = "market://details?id=kr.co.uplus.ecredit"; // 스마트엑스페이 다운로드 URL

        /**
         * javascript: URLs run the named function in the loaded page when passed to a WebView's
         * loadUrl.
         */
        public static final String ISP_JAVASCRIPT_POST_PROCESS = "javascript:doPostProcess();";
        public static final String ISP_JAVASCRIPT_NOTE_PROCESS = "javascript:doNoteProcess();";
        public static final String ISP_JAVASCRIPT_CANCEL_PROCESS = "javascript:doCancelProcess();";
        public static final String ISP_PKG_NAME = "kvp.jjy.MispAndroid320";
        public static final String ISP_URL_PREFIX = "ispmobile://";                // isp url prefix
        public static final String ISP_DOWNLOAD_URL = "http://mobile.vpay.co.kr/jsp/MISP/andown.jsp";            // isp 다운로드 url

        //Ipin 
        public static final String IPIN_DOMAIN = "vno.co.kr";
        /**
         * Full https page URLs under IPIN_DOMAIN, unlike the bare domain constants.
         */
        public static final String IPIN_VERIFICATION_PAGE_URL = "https://cert.vno.co.kr/MOBILE/vno_auth.cb";
        public static final String IPIN_AUTH_CLOSE_URL = "https://cert.vno.co.kr/MOBILE/close.cb";

        public static final String HANATOUR_DOMAIN = "hanatour.com";
        
    }

    /**
     * about:blank loads an empty page.
     */
    public static final String EMPTY_PAGE_URL = "about:blank";
    public static final String HTML_MIME_TYPE = "text/html";

    public static final String JS_WEB_INTERFACE_NAME = "CoupangApp";
    public static final String JS_WEB_TRACKING_NAME = "CoupangAppTracking";
    public static final String HOST_APP_EVENT_CALLBACK = "useAppEventCallBack";
    public static final String HOST_TITLE_BAR = "titleBar";
    public static final String HOST_SUBSCRIPTION_BADGE = "subscription_badge";
    public static final String HOST_BADGE = "badge";

    /**
     * Some key values differ from their constant names, e.g. KEY_SHOW_TITLE_BAR is just show, so
     * match against the value when reading keys set elsewhere.
     */
    public static final String KEY_DATA = "KEY_DATA";
    public static final String KEY_UPDATE_TYPE = "KEY_UPDATE_TYPE";
    public static final String KEY_SHOW_TITLE_BAR = "show";
    public static final String KEY_LOGIN_WEBVIEW_TITLE = "webview_title";
    public static final String KEY_LOGIN_WEBVIEW_SHOW_TITLE = "webview_show_title";
    public static final String KEY_LOGIN_WEBVIEW_SHOW_TAB = "webview_show_tab";
    public static final String KEY_ID = "KEY_ID";
    public static final String KEY_SHOULD_REFRESH_MAIN_DEAL_LIST = "shouldRefreshMainDealList";

}
