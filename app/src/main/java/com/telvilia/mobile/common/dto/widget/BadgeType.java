/*
 * Maps raw badge id strings to a fixed set of badge constants through a static table built once
 * when the enum class is initialised.
 */
package com.telvilia.mobile.common.dto.widget;

import androidx.annotation.Keep;

import java.util.HashMap;
import java.util.Map;

@Keep
public enum BadgeType {
    SALESTATUS("SALESTATUS"),
    SHIPPINGTYPE("SHIPPINGTYPE"),
    BENEFIT("BENEFIT"),
    BESTSELLER("BESTSELLER"),
    TRENDING("TRENDING");

    private String id;
    private static Map<String, BadgeType> lookup = new HashMap<>();

    BadgeType(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns null for an unknown or null id, because the map has no such key; matching is
     * case-sensitive, so "bestseller" yields null.
     */
    public static BadgeType getBadge(String id) {
        return lookup.get(id);
    }

    static {
        // Runs after every constant is constructed, so each id is present before getBadge can be
        // called.
        for (BadgeType type : BadgeType.values()) {
            lookup.put(type.getId(), type);
        }
    }
}
