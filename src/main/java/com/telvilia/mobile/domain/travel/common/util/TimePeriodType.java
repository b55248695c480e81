/*
 * Milliseconds per unit, each built from the one before it: SECOND 1000, MINUTE 60000, HOUR
 * 3600000 and DAY 86400000.
 */
package com.telvilia.mobile.domain.travel.common.util;

public enum TimePeriodType {
    SECOND(1000),
    MINUTE(SECOND.getDivider() * 60),
    HOUR(MINUTE.getDivider() * 60),
    DAY(HOUR.getDivider() * 24);

    private long divider;

    TimePeriodType(long divider) {
        this.divider = divider;
    }

    public long getDivider() {
        return divider;
    }
}
