/*
 * Maps layout names carried as strings to a fixed set of filter layouts, each constant holding
 * text equal to its own name.
 */
package com.telvilia.mobile.common.domainmodel.search;

import com.telvilia.mobile.foundation.util.StringUtil;

public enum FilterLayoutType {
    ICON_TEXT("ICON_TEXT"),
    TEXT("TEXT"),
    IMAGE("IMAGE"),
    IMAGE_TEXT("IMAGE_TEXT"),
    RATING("RATING"),
    IMAGE_PLANE("IMAGE_PLANE"),
    TAG_IMAGE("TAG_IMAGE"),
    TAG_TEXT("TAG_TEXT");
    
    private String type;

    private FilterLayoutType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    /**
     * Matching is exact and case-sensitive against each constant's text. A string that
     * StringUtil.isEmpty rejects falls back to TEXT, and so does one matching no constant; for
     * example, "text" yields TEXT, and so does "GRID".
     */
    public static FilterLayoutType getType(String type){
        FilterLayoutType targetType = TEXT;
        if (StringUtil.isEmpty(type)) {
            return targetType;
        }
        
        for (FilterLayoutType filterLayoutType : FilterLayoutType.values()) {
            if (type.equals(filterLayoutType.getType())) {
                return filterLayoutType;
            }
        }
        return targetType;
    }
}
