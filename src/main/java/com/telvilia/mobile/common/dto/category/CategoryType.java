/*
 * Converts a raw type name into a category type and falls back to DEFAULT when no constant fits.
 */
package com.telvilia.mobile.common.dto.category;

import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;

public enum CategoryType {
    DEFAULT,
    HOME,
    SEARCH,
    PROMOTION,
    SHOPPING,
    FASHION,
    BEAUTY,
    BABY,
    FOOD,
    KITCHEN,
    FURNITURE,
    ELECTRONICS,
    SPORTS,
    PETS,
    BOOKS,
    TRAVEL,
    CULTURE,
    LOCAL,
    SUBSCRIPTION_DELIVERY,
    ROCKET_DELIVERY,
    OVERSEA_DELIVERY,
    CAMPAIGN,
    ROCKET_FRESH
    ;

    /**
     * Scans the constants in declaration order and returns the first whose name StringUtil.isEqual
     * matches; for example, "FOOD" gives FOOD. A name that matches no constant, or that
     * StringUtil.isNotEmpty rejects, yields DEFAULT. If a check throws, the exception is logged
     * and DEFAULT is returned.
     */
    public static CategoryType getCategoryType(final String typeName) {
        try {
            if (StringUtil.isNotEmpty(typeName)) {
                for (CategoryType type : CategoryType.values()) {
                    if (StringUtil.isEqual(type.name(), typeName)) {
                        return type;
                    }
                }
            }
        } catch (Exception e) {
            L.d(CategoryType.class.getSimpleName(), e);
        }
        return CategoryType.DEFAULT;
    }
}
