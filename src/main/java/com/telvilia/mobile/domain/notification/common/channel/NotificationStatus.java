/*
 * Three-state notification status, each state carrying a lowercase string form that fromValue
 * parses back.
 */
package com.telvilia.mobile.domain.notification.common.channel;

public enum NotificationStatus {
    ON("on"),
    OFF("off"),
    UNKNOWN("unknown");

    private final String value;

    NotificationStatus(String value) {
        this.value = value;
    }

    /**
     * Exact, case-sensitive match; null, "On" and "unknown" all map to UNKNOWN.
     */
    public static NotificationStatus fromValue(String value) {
        if(ON.value.equals(value)) {
            return ON;
        } else if(OFF.value.equals(value)) {
            return OFF;
        }

        return UNKNOWN;
    }

    public String getValue() {
        return value;
    }
}
