/*
 * Represents a notification setting as ON, OFF or UNKNOWN, each carrying its lowercase string
 * form, which getValue returns.
 */
package com.telvilia.mobile.domain.notification.interfaces.channel;

public enum NotificationStatus {
    ON("on"), OFF("off"), UNKNOWN("unknown");

    private final String value;

    NotificationStatus(final String value) {
        this.value = value;
    }

    /**
     * The match is case-sensitive, so "ON" gives UNKNOWN, and so does null.
     */
    public static NotificationStatus get(final String value) {
        if ("on".equals(value)) {
            return ON;
        } else if ("off".equals(value)) {
            return OFF;
        } else {
            return UNKNOWN;
        }
    }

    public String getValue() {
        return value;
    }
}
