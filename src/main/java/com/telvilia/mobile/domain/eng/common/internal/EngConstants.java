/*
 * Holds fixed values for the engineering-info content provider and for A/B testing: the authority
 * and path, two content URIs built from them, A/B status and option names, a session length, and
 * column names for engineering-info rows.
 */
package com.telvilia.mobile.domain.eng.common.internal;

import android.net.Uri;
import android.provider.BaseColumns;

public final class EngConstants {
    public static final String AUTHORITY                        = "com.telvilia.mobile.eng";
    public static final String PATH                             = "/enginfo";

    /**
     * Built from the authority, the path and a trailing /1; the next URI uses /2, so the two stay
     * distinct only through that suffix.
     */
    public static final Uri ENG_SINGLE_ITEM_URI                 = Uri.parse("content://" + AUTHORITY + PATH + "/1");
    public static final Uri ENG_UPDATE_COUPANG_PUSH_TOKEN_URI                 = Uri.parse("content://" + AUTHORITY + PATH + "/2");

    public static final String AB_TEST_STATUS_COMPLETED         = "COMPLETED";
    public static final String AB_TEST_OPTION_NAME_A            = "A";
    public static final String AB_TEST_OPTION_NAME_DEFAULT      = "NOT_APPLICABLE";

    /**
     * 3 days × 24 h × 60 min × 60 s × 1000 ms = 259,200,000 ms, which fits in an int; more than 24
     * days would pass Integer.MAX_VALUE and overflow.
     */
    public static final int ENG_SESSION_DURATION                = 3 * 24 * 60 * 60 * 1000;
    public static final String REQUEST_COUPANG_INFO                   = "REQUEST_COUPANG_INFO";
    public static final String RESPONSE_COUPANG_INFO                   = "REQUEST_COUPANG_INFO";

    /**
     * Column names for engineering-info rows; implementing BaseColumns also brings in the standard
     * _ID and _COUNT names.
     */
    public static final class EngInfo implements BaseColumns {
        public static final String RUN_MODE                          = "run_mode";
        public static final String PUSH_TOKEN                          = "pushToken";
        public static final String TEST_CATEGORY                          = "test_category";
        public static final String OPERATION_TIME                  = "operation_time";
        public static final String SHOW_PREF_INFO                  = "is_show_pref_info";
        public static final String ABTEST_ALL_A    = "is_abtest_all_a";
    }
}
