/*
 * Maps click-action strings to enum constants. Each constant carries its own string, and a static
 * map indexes the constants by that string when the class loads. findClickType then resolves a raw
 * string back to its constant.
 */
package com.telvilia.mobile.common.dto.category;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

@Keep
public enum BestCategoryClickType {
    MOVE_TO_SCROLL("MOVE_TO_SCROLL"), REQUEST_NEXT_BEST_CATEGORY("REQUEST_NEXT_BEST_CATEGORY"), MOVE_TO_SETTING("MOVE_TO_SETTING");
    private String value;
    private static Map<String, BestCategoryClickType> lookupWithValue = new HashMap<>();

    /**
     * Runs after every constant is constructed, so each value is already set; the three values are
     * distinct, giving three map entries.
     */
    static
    {
        for (BestCategoryClickType c : BestCategoryClickType.values()) {
            lookupWithValue.put(c.value, c);
        }
    }

    BestCategoryClickType(String value)
    {
        this.value = value;
    }

    /**
     * Any string outside the three values, null included, gives null; for example,
     * "MOVE_TO_SCROLL" gives MOVE_TO_SCROLL.
     */
    @Nullable
    public static BestCategoryClickType findClickType(String clickValue)
    {
        return lookupWithValue.get(clickValue);
    }

    public String getValue()
    {
        return value;
    }
}
