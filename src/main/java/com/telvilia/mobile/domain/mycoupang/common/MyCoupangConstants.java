/*
 * Holds string keys, path fragments and flags shared by the account-area screens; nothing is
 * computed here, so changing a value changes what every reader of it sees.
 */
package com.telvilia.mobile.domain.mycoupang.common;

public final class MyCoupangConstants {
    public static final String MY_COUPANG = "mycoupang";
    public static final String KEY_IS_POPUP = "isPopUp";
    public static final String KEY_URI = "uri";
    public static final String KEY_WEB_URL = "url";
    public static final String KEY_CUSTOM_WEB_URL = "web_url";
    public static final String KEY_MENU = "menu";

    /**
     * These sub-codes differ in form: this one is a path, the next two are upper-case codes.
     */
    public static final String COUPANG_CATEGORY_SUB_CODE_CLUB_ADMIN = "/prime";
    public static final String COUPANG_CATEGORY_SUB_CODE_ROCKETPAY_MANAGEMENT = "ROCKETPAY_MANAGEMENT";
    public static final String COUPANG_CATEGORY_SUB_CODE_PURCHASE = "PURCHASE";

    public static final String TARGET_MY_CLUB_URL = "/prime/admin";
    public static final String TARGET_MY_SUBSCRIPTION_ADMIN_URL = "/m/manage/subs.pang";
    public static final String TARGET_MY_SUBSCRIPTION_ADMIN_PREFIX = "/m/manage/";
    /**
     * Name and value are already joined, ready to append after '?' or '&'.
     */
    public static final String PARAM_LOGIN_CHECK = "loginCheck=true";
    public static final String COUPANG_CATEGORY_SUB_CODE_ENCORE = "ENCORE";

    public static final String FRAGMENT_EASY_LOGIN_NUDGE = "FRAGMENT_EASY_LOGIN_NUDGE";
    public static final String KEY_MCLP_EASY_LOGIN_DO_NOT_DISPLAY_UNTIL =
        "KEY_MCLP_EASY_LOGIN_DO_NOT_DISPLAY_UNTIL";
}
