/*
 * Maps the type names used in makeStyle's "type:value" entries to constants through a static map
 * built from every value.
 */
package com.telvilia.mobile.commonui.medusa.binder;

import java.util.HashMap;
import java.util.Map;

public enum TextStyleType {
    COLOR("color"),
    SIZE("size"),
    BOLD("bold"),
    ITALIC("italic"),
    BOLDITALIC("bolditalic"),
    URL("url"),
    STRIKETHROUGH("strikethrough");

    private static Map<String, TextStyleType> lookupWithValue = new HashMap<>();

    static {
        TextStyleType[] items = TextStyleType.values();
        for (TextStyleType item : items) {
            lookupWithValue.put(item.value(), item);
        }
    }

    private String value;

    TextStyleType(String value) {
        this.value = value;
    }

    /**
     * Exact, case-sensitive match; returns null for an unknown or null name.
     */
    public static TextStyleType getTextStyle(String value) {
        TextStyleType type = lookupWithValue.get(value);
        return type;
    }

    public String value() {
        return value;
    }
}
