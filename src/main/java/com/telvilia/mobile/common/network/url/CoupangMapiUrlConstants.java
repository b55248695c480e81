/*
 * Holds relative API paths. None of them starts with "http", so CoupangUrlRewriter prefixes each
 * one with the network's base API URL.
 */
package com.telvilia.mobile.common.network.url;

public class CoupangMapiUrlConstants {
    public static final String TOS_AB_TRACKING = "/v3/abtest/tracking";
    public static final String TOS_CATEGORIES_ALL = "/v3/categories/all";
    /**
     * ID1 and ID2 wrap a category id. For example, id 42 gives
     * "/v3/links/categories/42/types/CODE_BASED".
     */
    public static final String TOS_CODE_BASED_CATEGORY_ID1 = "/v3/links/categories/";
    public static final String TOS_CODE_BASED_CATEGORY_ID2 = "/types/CODE_BASED";
    public static final String TOS_GET_ABTEST_LIST = "/v3/ablist";
    public static final String TOS_INSPECTION = "/notice/inspection.pang";
    public static final String TOS_LOGIN_V3 = "/v3/auth/login.pang";
    public static final String TOS_LOGOUT_V3 = "/v3/auth/logout.pang";
}
