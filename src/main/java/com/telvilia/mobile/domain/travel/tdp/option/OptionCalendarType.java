/*
 * Calendar kinds an option can use, with checks that return false for null: single-date only, and
 * anything but NONE.
 */
package com.telvilia.mobile.domain.travel.tdp.option;

public enum OptionCalendarType {
    NONE, DATE_SINGLE, DATE_MULTI, DATE_MULTI_PERIOD, DATETIME_MULTI_PERIOD;

    public static boolean isSingleType(final OptionCalendarType type) {
        return type != null && type == DATE_SINGLE;
    }

    public static boolean isValidType(final OptionCalendarType type) {
        return type != null && type != NONE;
    }
}
