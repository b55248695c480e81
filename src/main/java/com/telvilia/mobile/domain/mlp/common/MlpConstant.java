/*
 * Declares shared String constants for the MLP code: parameter keys, flag values, feature flag
 * names, extra names, relative endpoint paths and app scheme strings, plus two numeric API
 * timeouts and a stateless INSTANCE. No method here runs. Code elsewhere compares strings against
 * these fields or builds strings from them, and Java String comparison is exact, so a literal only
 * matches one with the same spelling and case. Several constants share a literal, so they work
 * interchangeably as lookup keys. A few scheme and path strings repeat values held by other
 * constants instead of building on them.
 */
package com.telvilia.mobile.domain.mlp.common;

import org.jetbrains.annotations.NotNull;

/**
 * Each field set from a literal or from another constant is a compile-time constant, so Java
 * copies its value into every class that reads it. After a literal changes, those classes must be
 * recompiled to see the new value.
 */
public final class MlpConstant {
    // KEY
    @NotNull
    public static final String KEY_DEFAULT_API_NAME = "url";
    /**
     * This key and the three after it share the tqw prefix, but only the full literal matters to a
     * lookup, so KEY_REDIRECT_MAGIC_TAG is matched by the string tqwGDs whatever its constant name
     * suggests.
     */
    @NotNull
    public static final String KEY_HOST_MAGIC_TAG = "tqwHost";
    @NotNull
    public static final String KEY_IN_FLOW_MAGIC_TAG = "tqwInFlow";
    @NotNull
    public static final String KEY_MAGIC_CACHE_TOKEN = "tqwCacheToken";
    @NotNull
    public static final String KEY_REDIRECT_MAGIC_TAG = "tqwGDs";
    @NotNull
    public static final String KEY_PRE_ACTION = "preAction";
    @NotNull
    public static final String KEY_POST_ACTION = "postAction";
    /**
     * landingId, flowId and landingFlowId are three distinct keys; landingFlowId is its own
     * literal, not built by joining the other two, so values stored under landingId and flowId are
     * not found under landingFlowId.
     */
    @NotNull
    public static final String KEY_LANDING_ID = "landingId";
    @NotNull
    public static final String KEY_FLOW_ID = "flowId";
    @NotNull
    public static final String KEY_LANDING_FLOW_ID = "landingFlowId";
    @NotNull
    public static final String KEY_NUDGE_BOTTOM_SPACE = "nudgeBottomSpace";
    @NotNull
    public static final String KEY_MAX_HEIGHT_RATIO = "maxHeightRatio";
    @NotNull
    public static final String KEY_KEEP_ALIVE = "keepAlive";
    @NotNull
    public static final String KEY_IS_TRANSPARENT = "isTransparent";
    @NotNull
    public static final String KEY_MODE = "mode";
    @NotNull
    public static final String KEY_DISMISS_ON_TOUCH_OUTSIDE = "dismissOnTouchOutside";
    @NotNull
    public static final String KEY_SNOOZE_KEY = "snoozeKey";
    @NotNull
    public static final String KEY_ENTRY_POINT = "entryPoint";
    @NotNull
    public static final String KEY_SOURCE_TYPE = "sourceType";
    @NotNull
    public static final String KEY_SUB_SOURCE_TYPE = "subSourceType";
    @NotNull
    public static final String KEY_GNB_STYLE = "gnbStyle";
    @NotNull
    public static final String KEY_PAGE_LAYOUT = "pageLayout";
    @NotNull
    public static final String KEY_SHOW_CLOSE_BUTTON = "showCloseButton";
    @NotNull
    public static final String KEY_LOGIN_SCHEME = "loginScheme";
    @NotNull
    public static final String KEY_LOCAL_TMP_FALLBACK = "localTmpFallback";
    @NotNull
    public static final String KEY_SCOPE_ID = "scopeId";
    @NotNull
    public static final String KEY_SID = "sid";
    /**
     * The literal is isFullScreen with a capital S, so a case-sensitive lookup of isFullscreen
     * would not find it.
     */
    @NotNull
    public static final String KEY_IS_FULLSCREEN = "isFullScreen";
    @NotNull
    public static final String KEY_HIDE_HEADER_DIVIDER = "hideHeaderDivider";
    @NotNull
    public static final String KEY_IS_MLP_ROUTE = "isMlpRoute";
    @NotNull
    public static final String KEY_MLP_WIDGET_ID = "mlpWidgetId";
    @NotNull
    public static final String KEY_MLP_PAGE_TYPE = "mlpPageType";
    @NotNull
    public static final String KEY_PAGE_VISIT_ID = "pageVisitId";
    @NotNull
    public static final String KEY_SKIP_MLP_INTERCEPTOR = "skipMlpInterceptor";
    @NotNull
    public static final String KEY_REFRESH_ID = "refreshId";
    @NotNull
    public static final String KEY_LEGACY_GW_NUDGE = "legacyGwNudge";
    /**
     * The stored key is dismissOtherNudge, not a spelling taken from the constant name, so search
     * for that literal when tracing who sets it.
     */
    @NotNull
    public static final String KEY_DISMISS_GW_NUDGE = "dismissOtherNudge";
    @NotNull
    public static final String KEY_OPT_BOUNCE = "optBounce";
    /**
     * optBounceTimeout is a separate key from optBounce, not a sub-field of it.
     */
    @NotNull
    public static final String KEY_OPT_BOUNCE_TIMEOUT = "optBounceTimeout";
    @NotNull
    public static final String KEY_ENABLE_FLOW_ENGINE = "enableFlowEngine";
    @NotNull
    public static final String KEY_SORT_ID = "sortId";
    @NotNull
    public static final String KEY_SEARCH_LAYOUT = "searchLayout";
    @NotNull
    public static final String KEY_SEARCH_KEY = "searchKey";
    @NotNull
    public static final String KEY_SEARCH_FILTER = "searchFilter";
    @NotNull
    public static final String KEY_RECENT_KEYWORDS = "recentKeywords";
    @NotNull
    public static final String KEY_IS_GW_NUDGE = "isGwNudge";
    @NotNull
    public static final String KEY_HORIZONTAL_MARGIN = "hMargin";

    /**
     * Snake case page_name here differs from KEY_PAGE_INFO_NAME, which is pageName, so the two
     * keys never match each other.
     */
    @NotNull
    public static final String KEY_PAGE_NAME = "page_name";
    @NotNull
    public static final String KEY_TRAFFIC_TYPE = "trafficType";
    /**
     * resID ends in a capital ID, unlike the camel case Id used by keys such as KEY_LANDING_ID.
     */
    @NotNull
    public static final String KEY_RES_ID = "resID";
    @NotNull
    public static final String KEY_SHARE_LINK = "shareLink";
    @NotNull
    public static final String KEY_LABEL = "label";
    @NotNull
    public static final String KEY_SHOW_LOADING = "showLoading";
    @NotNull
    public static final String KEY_CHECK_SNOOZE = "checkSnooze";
    /**
     * Same pageInfo literal as KEY_EXTRA_PAGE_INFO below.
     */
    @NotNull
    public static final String KEY_PAGE_INFO = "pageInfo";
    @NotNull
    public static final String KEY_APP_LINK = "applink";
    @NotNull
    public static final String KEY_FALLBACK = "fallback";
    @NotNull
    public static final String KEY_EXCLUDE = "exclude";
    @NotNull
    public static final String KEY_CONFIRM = "confirm";
    @NotNull
    public static final String KEY_CANCEL = "cancel";
    @NotNull
    public static final String KEY_TARGET = "target";
    @NotNull
    public static final String KEY_TARGET_VERSION = "target_ver";
    /**
     * These pageInfo field keys overlap other constants: KEY_PAGE_INFO_TITLE equals KEY_TITLE,
     * KEY_PAGE_INFO_SCHEME equals KEY_SCHEME, and KEY_PAGE_INFO_PRODUCT_ID equals KEY_PRODUCT_ID
     * and QUERY_PRODUCT_ID.
     */
    @NotNull
    public static final String KEY_PAGE_INFO_NAME = "pageName";
    @NotNull
    public static final String KEY_PAGE_INFO_EVENT_NAME = "event";
    @NotNull
    public static final String KEY_PAGE_INFO_PRODUCT_ID = "productId";
    @NotNull
    public static final String KEY_PAGE_INFO_ITEM_ID = "itemId";
    @NotNull
    public static final String KEY_PAGE_INFO_VENDOR_ITEM_ID = "vendorItemId";
    @NotNull
    public static final String KEY_PAGE_INFO_VERSION = "version";
    @NotNull
    public static final String KEY_PAGE_INFO_DOMAIN = "domain";
    @NotNull
    public static final String KEY_PAGE_INFO_SCHEME = "scheme";
    @NotNull
    public static final String KEY_PAGE_INFO_TITLE = "title";
    /**
     * fallback_scheme uses snake case and is a distinct key from KEY_FALLBACK, which is fallback.
     */
    @NotNull
    public static final String KEY_PAGE_INFO_FALLBACK_SCHEME = "fallback_scheme";
    @NotNull
    public static final String KEY_TEXT = "text";
    @NotNull
    public static final String KEY_TITLE = "title";
    @NotNull
    public static final String KEY_SELECTED = "selected";
    @NotNull
    public static final String KEY_ALIGN = "align";
    @NotNull
    public static final String KEY_URL = "url";
    @NotNull
    public static final String KEY_MSG = "msg";
    @NotNull
    public static final String KEY_SUCCESS = "success";
    @NotNull
    public static final String KEY_FAIL = "fail";
    @NotNull
    public static final String KEY_BACKGROUND = "background";
    @NotNull
    public static final String KEY_DIM_AMOUNT = "dimAmount";
    @NotNull
    public static final String KEY_DELAY_TIME_MS = "delayTimeMs";
    @NotNull
    public static final String KEY_SCHEME = "scheme";
    @NotNull
    public static final String KEY_INDEX = "index";
    @NotNull
    public static final String KEY_MUST_BE_TOP = "mustBeTop";
    @NotNull
    public static final String KEY_REDIRECT_TYPE = "redirectType";
    /**
     * The literal sent and read is registeredEasyLogin, which the constant name does not spell
     * out.
     */
    @NotNull
    public static final String KEY_ELIGIBLE_EASY_LOGIN = "registeredEasyLogin";
    @NotNull
    public static final String KEY_VALUE = "value";
    @NotNull
    public static final String KEY_ENABLE_LOADING = "enableLoading";
    @NotNull
    public static final String KEY_ENTER_ANIM = "enterAnim";
    @NotNull
    public static final String KEY_PLUGIN_ID = "pluginId";
    @NotNull
    public static final String KEY_TIMEOUT = "timeout";

    /**
     * widgetId here matches the query parameter name that HIDE_WIDGET_SCHEME_PREFIX ends with.
     */
    @NotNull
    public static final String KEY_WIDGET_ID = "widgetId";
    @NotNull
    public static final String KEY_EXTRA_DATA = "extraData";
    @NotNull
    public static final String KEY_EXTRA_PAGE_INFO = "pageInfo";
    @NotNull
    public static final String KEY_PRODUCT_ID = "productId";
    @NotNull
    public static final String KEY_SHOW_NUDGE_HEADER = "showNudgeHeader";
    @NotNull
    public static final String KEY_IS_NUDGE = "isNudge";

    // VALUE
    @NotNull
    public static final String VALUE_Y = "Y";
    /**
     * VALUE_Y and VALUE_N are the upper-case strings Y and N; String.equals is case-sensitive, so
     * a lower-case y matches neither.
     */
    @NotNull
    public static final String VALUE_N = "N";

    // FLOATING MODE
    @NotNull
    public static final String FLOATING_MODE_DOCK = "dock";

    // PAGE NAMES
    @NotNull
    public static final String PAGE_MLP = "mlp";

    // DOMAIN
    public static final String DOMAIN_MLP = "mlp";

    // WEB EVENT NAMES
    @NotNull
    public static final String WEB_EVENT_COLLAPSE_ATF = "collapseAtf";
    /**
     * Web event names are plain camel case strings and must be matched exactly by whatever sends
     * or receives them.
     */
    @NotNull
    public static final String WEB_EVENT_GET_WEB_VIEW_POSITION = "getWebViewPosition";

    // feature flags
    @NotNull
    public static final String FC_FIX_REWARD_INFO_PRODUCT_PARSER = "MLP-1982";
    /**
     * Keys in this block mix hyphens and underscores as separators, for example MLP-1982 and
     * MLP_2834, so each must be copied character for character; a key with the other separator is
     * a different key.
     */
    @NotNull
    public static final String FC_ENABLE_AUTO_PREFETCH_FOR_ALL = "MLP-2372-for-all";
    /**
     * FC_ENABLE_TWO_COLUMN_GRID and FC_ENHANCE_PRODUCT_PARSE_ERROR differ only by the trailing _1,
     * so only an exact match tells them apart.
     */
    @NotNull
    public static final String FC_ENABLE_TWO_COLUMN_GRID = "MLP_2834";
    @NotNull
    public static final String FC_ENHANCE_PRODUCT_PARSE_ERROR = "MLP_2834_1";
    @NotNull
    public static final String FC_ENABLE_GRID_MIN_HEIGHT = "MLP_2820_1";
    @NotNull
    public static final String FC_REFINE_GRID_SIZE = "MLP_2820_2";
    @NotNull
    public static final String FC_ENHANCE_MARGIN = "MLP_2820_3";
    @NotNull
    public static final String FC_ENHANCE_SCROLL = "MLP_2820_4";
    @NotNull
    public static final String FC_ENHANCE_MLP_PARSER = "MLP-2007";
    @NotNull
    public static final String FC_ENABLE_GOLD_BOX_SCHEME = "MLP-2360";
    @NotNull
    public static final String FC_ENABLE_MLSDP_V2_3 = "MLP-2672";
    @NotNull
    public static final String FC_ENHANCE_CAROUSEL_DATA = "MLP_2871_1";
    /**
     * MLP-2672-pad starts with the same text as FC_ENABLE_MLSDP_V2_3 but is a separate key; only a
     * whole-string comparison keeps them apart.
     */
    @NotNull
    public static final String FC_ENHANCE_CAROUSEL_PADDING = "MLP-2672-pad";
    @NotNull
    public static final String FC_ENABLE_BOTTOM_DOCKER_PADDING = "MLP-2712-bt-pad";
    @NotNull
    public static final String FC_ENABLE_THUMBNAIL_TTI = "MLP-2712-thumb-tti";
    @NotNull
    public static final String FC_ENHANCE_GNB_TITLE_CLOSE = "MLP-2807-title-close";
    @NotNull
    public static final String FC_ENHANCE_NULL_WIDGET_CHECK = "MLP-2481-null-widget";
    @NotNull
    public static final String FC_ENHANCE_MSG_BOX_WIDGET = "MLP-2194-msg-widget";

    // MLP FEATURE FLAGS
    public static final String MLP_FF_EH_PREFETCH_CONTEXT_V2 = "mlp_tc_eh_prefetch_context_v2";
    public static final String MLP_FF_PREFETCH_CONTEXT_TRACK = "mlp_tc_prefetch_context_track";
    public static final String MLP_FF_IMPROVE_API_FAIL = "mlp_tc_improve_api_fail";
    public static final String MLP_FF_ENHANCE_DEFAULT_BG = "mlp_tc_enhance_default_bg";
    public static final String MLP_FF_UNIFY_DP_TO_PX = "mlp_tc_unify_dp_to_px";
    public static final String MLP_FF_UNIFY_FALLBACK = "mlp_tc_unify_fallback";
    public static final String MLP_FF_MLP_TRAFFIC_DEF = "mlp_traffic_def";
    public static final String MLP_FF_PREFETCH_REQUEST_TIMEOUT = "mlp_prefetch_request_timeout";
    public static final String MLP_FF_GOLD_BOX_INTERCEPTOR = "mlp_goldbox_traffic_interceptor";
    public static final String MLP_FF_TTI_TESTING = "mlp_tc_tti_testing";
    public static final String MLP_FF_TC_ASYNC_WIDGET_LOG = "mlp_tc_async_widget_log";
    public static final String MLP_FF_TC_URL_VALIDATION = "mlp_tc_url_validation";
    public static final String MLP_FF_TC_FULLSCREEN_POPUP_CRASH = "mlp_tc_fullscreen_popup_crash";
    public static final String FF_DEVICE_NUDGE_OPT_IN_VIA_DIALOG = "device-nudge-opt-in-via-dialog";

    public static final String EXTRA_IS_AUTO_EASY_LOGIN = "isAutoEasyLogin";
    public static final String EXTRA_IS_AUTO_EASY_LOGIN_MULTI_ACCOUNTS = "isAutoEasyLoginMultiAccounts";
    public static final String EXTRA_AUTO_EASY_LOGIN_V2_RESULT = "autoEasyLoginV2Result";
    public static final String EXTRA_ENABLE_AUTO_EASY_LOGIN_FROM_FAILED_USER_RESULT = "enableAutoEasyLoginFromFailedUser";

    /**
     * A path only, with no scheme or host.
     */
    public static final String DEFAULT_FLOW_URL = "/modular/v1/endpoints/12602/mlp/v1/modules/trafficSplit";
    /**
     * Defined by reference to DEFAULT_FLOW_URL, so the two always hold the same path and change
     * together.
     */
    public static final String DEFAULT_FLOW_ENGINE_URL = DEFAULT_FLOW_URL;
    public static final String DEFAULT_CCM_URL = "/modular/v1/endpoints/125748/mlp/v1/modules/mlp-landing";

    /**
     * Ends with an empty widgetId value, so appending an id gives a full scheme: appending top1
     * yields ...type=hideWidget&widgetId=top1. Everything appended, up to the next &, is read as
     * the widgetId value.
     */
    public static final String HIDE_WIDGET_SCHEME_PREFIX = "coupang://mlpAction?type=hideWidget&widgetId=";
    public static final String SIMPLE_LOGIN_CANCEL_SCHEME = "coupang://mlpAction?type=cancelSimpleLogin";


    /**
     * Same mlpAction form as the two schemes above, with type none.
     */
    @NotNull
    public static final String DEFAULT_TRAFFIC_SPLIT_FALLBACK = "coupang://mlpAction?type=none";
    /**
     * 7527 is also written out inside GOLD_BOX_PROMOTION_SCHEME and GOLD_BOX_API_URL rather than
     * built from this field, so changing the id means editing all three literals.
     */
    @NotNull
    public static final String GOLD_BOX_PROMOTION_ID = "7527";
    @NotNull
    public static final String GOLD_BOX_PROMOTION_SCHEME = "coupang://promotion?promotionId=7527";

    @NotNull
    public static final String LEGACY_GOLD_BOX_TRAFFIC_SCHEME = "coupang://goldbox?splitTrafficSource=others";

    /**
     * 3_000L is 3000 as a long, three seconds given the MS suffix. DEFAULT_API_TIMEOUT_MS_NEW is
     * the int 10000, ten seconds, and widens to long automatically where a long is expected.
     */
    public static final long DEFAULT_API_TIMEOUT_MS = 3_000L;
    public static final int DEFAULT_API_TIMEOUT_MS_NEW = 10_000;

    /**
     * The flow id is the string 38, not a number, so it must be compared as a String.
     */
    public static final String GOLD_BOX_CATEGORY_ID = "GOLD_BOX";
    public static final String GOLD_BOX_FLOW_ID = "38";
    public static final String GOLD_BOX_API_URL = "/modular/v1/pages/20/products/promotions/7527";
    /**
     * Starts with STRING_MLSDP_LOWER's literal mlsdp, though it is written out rather than built
     * from it.
     */
    public static final String SDP_SOURCE_TYPE_MLSDP_FALLBACK = "mlsdp_native_fallback";

    public static final String STRING_MLSDP_LOWER = "mlsdp";

    public static final String DISPLAY_ITEM_DYNAMIC_DATA_KEY = "mlpDynamicData";
    public static final String DISPLAY_ITEM_KEY_PROMOTION_LOGGING = "mlp_promotion_logging";

    /**
     * Fallback scheme that points to the home host of the app scheme.
     */
    @NotNull
    public static final String DEFAULT_GOLD_BOX_FALLBACK = "coupang://home";
    /**
     * LOCAL_API and LOCAL_EMPTY_API are both paths under /local/, with no host.
     */
    @NotNull
    public static final String LOCAL_API = "/local/api";
    @NotNull
    public static final String LOCAL_EMPTY_API = "/local/empty_api";
    public static final String SPECIAL_WIDGET_NAME_POPUP_STYLE = "mlp_popup_style";
    public static final String VC_STAGGERED_FEED = "VC_STAGGERED_FEED";
    /**
     * RECOMMEND_WIDGET_ID and TOP_WIDGET_ID are lower case with an mlp_ prefix, while
     * TOP_PIN_LIST_ID below is upper case; lookups treat them as unrelated strings.
     */
    public static final String RECOMMEND_WIDGET_ID = "mlp_recommend_widget_id";
    public static final String TOP_WIDGET_ID = "mlp_top_widget_id";

    public static final String TOP_PIN_LIST_ID = "MLP_TOP_PIN_LIST";

    /**
     * Holds only the leading MLP_DI_ text; appending, for example, 42 gives MLP_DI_42.
     */
    public static final String DISPLAY_ITEM_WORKAROUND_KEY_PREFIX = "MLP_DI_";

    /**
     * Ends with a slash, so text appended directly becomes the last path segment: appending abc
     * gives .../api/v1/dal/abc.
     */
    @NotNull
    public static final String APP_OPEN_REDIRECT_URL = "/modular/v1/endpoints/12821/mktlandingweb/api/v1/dal/";

    public static final String QUERY_PRODUCT_ID = "productId";

    public static final String FEATURE_OFF_BUGFIX_TAB = "featureOffBugfixTab";

    /**
     * The only instance, since the constructor is private; every field is static, so INSTANCE
     * holds no state of its own.
     */
    @NotNull
    public static final MlpConstant INSTANCE = new MlpConstant();

    private MlpConstant() {
    }
}
