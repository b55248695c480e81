/*
 * Enumerates four parent view types, each paired with a fixed lowercase string key returned by
 * getKey.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.util;

public enum ParentViewType {
    HOME("home"),
    LIST_FORM("list_form"),
    DETAIL("detail"),
    DETAIL_FORM("detail_form");

    private final String key;

    ParentViewType(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
