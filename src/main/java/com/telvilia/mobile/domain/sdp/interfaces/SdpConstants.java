/*
 * String and int constants shared by product detail code. They cover fragment result keys, web
 * event parameter names, failure identifiers, sheet state names and PAC parameter keys. Values are
 * fixed literals, so any code producing or reading these keys must use the same exact strings.
 */
package com.telvilia.mobile.domain.sdp.interfaces;

public final class SdpConstants {

    /**
     * The action key and the action name parameter are separate strings, so a result bundle can
     * hold both at once.
     */
    public static final String SDP_FRAGMENT_RESULT_ACTION_KEY = "sdpFragmentResultActionKey";
    public static final String SDP_FRAGMENT_RESULT_ACTION_NAME_PARAM = "sdpFragmentResultActionNameParam";

    /* 웹뷰에서 스크롤 이동 액션 */
    public static final String WEB_EVENT_SCROLL_TO_SECTION = "scrollToSection";
    /**
     * Parameter names read alongside scroll and refresh web events. "source" and "url" are short,
     * generic keys.
     */
    public static final String WEB_EVENT_BYPASS_PARAMS = "bypassParams";
    public static final String WEB_EVENT_REFRESH_SOURCE = "source";
    public static final String WEB_EVENT_REFRESH_URL_THROUGH_WEB = "url";

    /**
     * Tag string for the wish bottom sheet dialog.
     */
    public static final String WISH_BOTTOM_SHEET_DIALOG = "WishBottomSheetDialog";

    public static final String DOMAIN_NAME = "SDP";

    /**
     * Lower-case section keys. REVIEW here is "review", unlike the upper-case REVIEW in
     * ProductDetailImplicitConstants.
     */
    public static final String REVIEW = "review";
    public static final String PRODUCT_QNA = "productqna";

    /**
     * Failure identifiers, each a distinct camel-case string.
     */
    public static final String DIRECT_CHECKOUT_FAIL = "directCheckoutFail";
    public static final String ADD_TO_CART_FAIL = "addToCartFail";
    public static final String ADD_TO_SUBSCRIBE_CART_FAIL = "addToSubscribeCartFail";
    public static final String OPTION_SWITCH_FAIL = "optionSwitchFail";
    public static final String TOP_BANNER_FAIL = "topBannerFail";
    public static final String POP_UP_WEBVIEW = "popupWebView";
    public static final String HANDLE_BAR_FAIL = "handleBarFail";
    public static final String LANDING_FAIL = "landingFail";

    // [Full Depth] => State
    public static final String COLLAPSED = "COLLAPSED";
    /**
     * State names for the Full Depth group. COLLAPSED matches the value of
     * ProductDetailImplicitConstants.COLLAPSED.
     */
    public static final String HIDDEN = "HIDDEN";
    public static final String EXPANDED = "EXPANDED";
    public static final String SHORT_EXPANDED = "SHORT_EXPANDED";

    /**
     * A bare int with no unit given in this class.
     */
    public static final int PADDING = 8;

    // [쿠폰 다운로드] crm 링크
    public static final String COUPON_CRM_LINK_PREFIX = "fake-crm";

    // : pACs 가 아닌 단수 pAC로 온 경우
    public static final String INVALID_PAC_PARAM_KEY = "invalidPAC";

    // : pACs 가 깨져서 온 경우
    public static final String INVALID_PACS_PARAM_KEY = "invalidPACs";

    // 유효하지 않은 PAC 키값들
    public static final String INVALID_PAC_KEY_WOW_SIGN_UP = "WOW_SIGN_UP";
    /**
     * Each value ends in _PAC except INVALID_PAC_KEY_WOW_SIGN_UP, so these keys cannot be rebuilt
     * from their constant names.
     */
    public static final String INVALID_PAC_KEY_USAGE_PROMOTION_PAC = "USAGE_PROMOTION_PAC";
    public static final String INVALID_PAC_KEY_FREE_SHIPPING_WOW_SIGN_UP = "FREE_SHIPPING_WOW_SIGN_UP_PAC";
    public static final String INVALID_PAC_KEY_FASTER_PDD_WOW_SIGN_UP = "FASTER_PDD_WOW_SIGN_UP_PAC";
    public static final String INVALID_PAC_KEY_WOW_CARD_ISSUANCE = "WOW_CARD_PAC";
}
