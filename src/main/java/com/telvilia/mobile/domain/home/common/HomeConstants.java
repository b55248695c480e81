/*
 * Collects shared constants for the home domain: an activity result code, keys for quick-category
 * and feed data, the incentive-login page type and return URL read by
 * LoginPromptLoginParamBuilder, and query parameter names for the promotion nudge.
 */
package com.telvilia.mobile.domain.home.common;

public final class HomeConstants {
    public static final int ACTIVITY_RESULT_IS_FROM_POPUP_WEBVIEW = 1025;
    public static final String KEY_QUICK_CATEGORY_EXPOSED_ICON_LIST = "exposedIconLists";
    public static final String KEY_QUICK_CATEGORY_TYPE_SEE_ALL = "SEE_ALL";
    public static final String KEY_FEED_ID = "feedId";
    public static final String KEY_TR_AID = "trAid";
    public static final String KEY_TR_CID = "trCid";
    /**
     * The query holds an already URL-encoded fallback value, so edits must keep that encoding
     * intact.
     */
    public static final String INCENTIVE_LOGIN_RETURN_URL = "coupang://mlp?flowId=94&enableFlowEngine=Y&fallback=coupang%3A%2F%2FmlpAction%3Ftype%3Dnone&splitKey=login_ab_gw&trafficType=organic";
    public static final String INCENTIVE_LOGIN_PAGE_TYPE_GW = "GW";
    public static final String PROMOTION_NUDGE_QUERY_PARAM_CLIENT_STATE = "clientState";
    public static final String PROMOTION_NUDGE_QUERY_PARAM_HAS_EASY_LOGIN_ACCOUNT = "hasEasyLoginAccount";
}
