/*
 * Holds shared constants for URL building, text encoding, first-launch markers, shared-element
 * transition names, run modes and low-end device thresholds.
 */
package com.telvilia.mobile.infra.util;

/**
 * Package-private class, so these public constants are reachable only inside
 * com.telvilia.mobile.infra.util.
 */
class FoundationConstants {


    public static final String AMPERSAND_MARK = "&";
    public static final String DEFAULT_ENCODING = "UTF-8";
    /**
     * The two first-launch markers are distinct strings, and NOT FIRST contains a space, so any
     * stored value must match it exactly.
     */
    public static final String FIRST_LAUNCH_FIRST = "FIRST";
    public static final String FIRST_LAUNCH_NOT_FIRST = "NOT FIRST";
    public static final String FOLDING_TOP_VIEW_TRANSITION_NAME = "folding:top:view";
    public static final String HEADER_VIEW_TRANSITION_NAME = "header:view";
    public static final String HTTP_PROTOCOL = "http";
    public static final int LOW_DEVICE_LIMIT_YEAR = 2012;
    public static final int LOW_MEMORY_DEVICE_LIMIT_MB = 32;
    public static final String QUESTION_MARK = "?";
    public static final String RUN_MODE_PRODUCTION = "production";
    public static final String RUN_MODE_TEST = "test";
    public static final String TAB_MENU_VIEW_TRANSITION_NAME = "tab:menu:view";
}
