/*
 * Names the update scopes and parses a text value into one of them, falling back to NONE.
 */
package com.telvilia.mobile.domain.home.main;

import com.telvilia.mobile.foundation.util.StringUtil;

public enum UpdateType {
    NONE,
    BANNER,
    SECTION,
    ALL,
    ;

    public static UpdateType fromString(String update){
        UpdateType updateType = NONE;
        try {
            if(StringUtil.isEmpty(update)) return NONE;
            // valueOf is exact and case-sensitive: "BANNER" gives BANNER, but "banner" throws and
            // lands in the catch, which returns NONE. A null value also ends in the catch.
            updateType = valueOf(update);
            return updateType;
        }catch (Exception e){
            return NONE;
        }
    }
}
