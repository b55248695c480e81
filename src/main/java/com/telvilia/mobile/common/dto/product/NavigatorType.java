/*
 * Lists the navigator kinds, each with a code string and an extra filter value type that is empty
 * for most constants. findType turns a constant name into a constant and falls back to DEFAULT
 * when it cannot.
 */
package com.telvilia.mobile.common.dto.product;

import androidx.annotation.Keep;

import com.telvilia.mobile.foundation.util.L;

@Keep
public enum NavigatorType {
    /**
     * Fallback constant that findType returns for null or unmatched input.
     */
    DEFAULT("DEFAULT", ""),
    CATEGORY("CATEGORY", "CATEGORY"),
    BRAND("BRAND_KEY", "BRAND_KEY"),
    FILTER("FILTER", "FILTER_KEY"),
    ATTR_FACET_FILTER("ATTR_FACET_FILTER", "ATTR_FACET_FILTER_KEY"),
    FILTER_GROUP("FILTER_GROUP", "FILTER_GROUP_KEY"),
    SORT("SORT", "SORT_KEY"),
    HIDDEN("HIDDEN", ""),
    VIEW_MODE_GRID("VIEW_MODE_GRID", ""),
    VIEW_MODE_PANORAMA("VIEW_MODE_PANORAMA", ""),
    COLLECTION("COLLECTION", ""),
    SLIDING_FILTER("SLIDING_FILTER", ""),
    SUB_CATEGORY_GROUP("SUB_CATEGORY_GROUP", ""),
    FLOATING_SLIDING_FILTER("FLOATING_SLIDING_FILTER", ""),
    DISPLAY_ENTITY_SLIDING_FILTER("DISPLAY_ENTITY_SLIDING_FILTER", ""),
    SEARCH_FILTER_SHORTCUT("SEARCH_FILTER_SHORTCUT", ""),
    BRAND_SHOP_SUBCATEGORY_VIEW("BRAND_SHOP_SUBCATEGORY_VIEW", ""),
    DISPLAY_ENTITY_TRAVEL_SORT_FILTER("DISPLAY_ENTITY_TRAVEL_SORT_FILTER", ""),;

    private String code;
    /**
     * Empty for every constant except CATEGORY, BRAND, FILTER, ATTR_FACET_FILTER, FILTER_GROUP and
     * SORT.
     */
    private String extraFilterValueType;


    NavigatorType(String code, String isExtraFilterValueType) {
        this.code = code;
        this.extraFilterValueType = isExtraFilterValueType;
    }

    /**
     * Matches against the constant name, not the code. "BRAND" gives BRAND, but its code
     * "BRAND_KEY" does not match.
     */
    public static NavigatorType findType(String type) {
        if (type != null) {
            try {
                // valueOf throws for an unknown name. The catch logs the exception and control
                // then reaches the DEFAULT return.
                return NavigatorType.valueOf(type);
            } catch (Exception e) {
                L.d(NavigatorType.class.getSimpleName(), e);
            }
        }
        return DEFAULT;
    }

    public String getCode() {
        return code;
    }

    public String getExtraFilterValueType() {
        return extraFilterValueType;
    }
}
