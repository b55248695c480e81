/*
 * Shared keys and defaults for the days-option flow: six extra-key strings, a request path
 * template and a set of integer defaults.
 */
package com.telvilia.mobile.domain.travel.legacy.feature;

final public class DaysConstants {
    public static final String EXTRA_DAYS_INFO = "DAYS_INFO";
    public static final String EXTRA_SELECTED_OPTION_LIST = "SELECTED_OPTION_LIST";
    public static final String EXTRA_MAX_PER_PERSON_COUNT = "MAX_PER_PERSON_COUNT";
    public static final String EXTRA_TITLE = "TITLE";
    public static final String EXTRA_DATE_OPTION = "DATE_OPTION";
    /**
     * Unlike the other keys, this value keeps the EXTRA_ prefix.
     */
    public static final String EXTRA_DATE_TIME_HOLDER = "EXTRA_DATE_TIME_HOLDER";

    /**
     * The three %s slots fill in order, so String.format(REQUEST_URL_FORMAT, "123", "A", "B")
     * gives /v3/products/123/days-options?optionType=A&options=B.
     */
    public static final String REQUEST_URL_FORMAT = "/v3/products/%s/days-options?optionType=%s&options=%s";
    public static final int DEFAULT_DAYS = 1;
    public static final int DEFAULT_UNIT = 24;
    public static final int DEFAULT_CHECKIN_FROM_TIME = 8;
    public static final int DEFAULT_CHECKIN_TO_TIME = 20;
    public static final int DEFAULT_CHECKOUT_FROM_TIME = 8;
    public static final int DEFAULT_CHECKOUT_TO_TIME = 20;
    public static final int DEFAULT_MAX_DAYS = 8;
    public static final int DEFAULT_DATE_FROM_TODAY = 7;
}
