/*
 * Base for an engineering-mode switch. Subclasses report whether the mode is on, which flag bits
 * are set, a mode name and extra parameters. This class holds a label and a timestamp that callers
 * read through getters.
 */
package com.telvilia.mobile.common.wrapper;

import java.util.Map;

public abstract class EngModeWrapper {
    /**
     * Sentinel meaning that no time is recorded; timeMillis starts at this value.
     */
    public static final long TIME_UNSET = -1L;

    private String label = "";
    private boolean enabled = false;
    private long timeMillis = TIME_UNSET;

    public abstract boolean isEngModeOn();

    public abstract boolean isPrimaryBitSet(int target);

    public abstract String getModeName();

    public abstract Map getExtraParams();

    public long getTimeMillis() {
        return timeMillis;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Each flag is a distinct power of two, so flags can be OR-ed into one int. For example,
     * ENG_ON | SHOW_ABTEST_LOG is 3, and TEST_CATEGORY is 32.
     */
    public static final class PrimaryBit {
        public static final int ENG_ON = 1;
        public static final int SHOW_ABTEST_LOG = 1 << 1;
        public static final int PDP_DESC_LOAD_URL = 1 << 2;
        public static final int PLP_VIEW_DIFFERENTIATION = 1 << 3;
        public static final int TEST_CATEGORY = 1 << 5;
        public static final int PLP_VIEW_EVENT = 1 << 9;
        public static final int ENABLE_LANGUAGE_SELECTOR = 1 << 8;
        public static final int FORCED_MARKET_SELECTOR = 1 << 11;
        public static final int CHANGE_HEADER_APP_VERSION = 1 << 12;
        public static final int ADS_WIDGET_INFO = 1 << 14;
    }
}
