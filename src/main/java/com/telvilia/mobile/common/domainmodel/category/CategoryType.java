/*
 * Lists category kinds and looks one up by constant name. fromString compares the id against each
 * constant's name with StringUtil.isEqual. It returns DEFAULT for null, empty or unmatched ids,
 * and also when the lookup throws. For example, "FOOD" gives FOOD and "XYZ" gives DEFAULT.
 */
package com.telvilia.mobile.common.domainmodel.category;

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

    SUBSCRIPTION_DELIVERY, ROCKET_DELIVERY, OVERSEA_DELIVERY, CAMPAIGN, ROCKET_FRESH;

    public static CategoryType fromString(String id) {
        try {
            if (StringUtil.isNotEmpty(id)) {
                for (CategoryType categoryType : CategoryType.values()) {
                    if (StringUtil.isEqual(categoryType.name(), id)) return categoryType;
                }
            }
        } catch (Exception e) {
            L.error(CategoryType.class.getSimpleName(), e);
        }
        return DEFAULT;
    }
}
