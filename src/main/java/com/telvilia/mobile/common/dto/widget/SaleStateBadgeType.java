/*
 * Sale-state badge kinds, each paired with an int index and a string id, and each can be looked up
 * by either key. The static block fills the id map once when the class loads, and the string
 * lookup uses that map; the int lookup scans values() instead.
 */
package com.telvilia.mobile.common.dto.widget;

import androidx.annotation.Keep;

import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 판매 상태에 따른 badge type
 */

@Keep
public enum SaleStateBadgeType {
    NONE(0, ""),
    SALE_END(1, "SALESTATUS_SALE_END"),
    SOLD_OUT(2, "SALESTATUS_SOLD_OUT"),
    CLOSE_TO_SOLD_OUT(3, "SALESTATUS_CLOSE_TO_SOLD_OUT"),
    TODAY_CLOSE(4, "SALESTATUS_TODAY_CLOSE"),
    TEMPORARILY_SOLD_OUT(5, "SALESTATUS_TEMPORARILY_SOLD_OUT");

    private int index;
    private String id;
    private static Map<String, SaleStateBadgeType> lookup = new HashMap<>();

    static {
        for (SaleStateBadgeType type : SaleStateBadgeType.values()) {
            lookup.put(type.getId(), type);
        }
    }

    SaleStateBadgeType(int index, String id) {
        this.index = index;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public int index() {
        return index;
    }

    /**
     * An unknown index such as 9 falls back to NONE.
     */
    public static SaleStateBadgeType getSaleStateBadgeType(int index) {

        for (SaleStateBadgeType type : SaleStateBadgeType.values()) {
            if (type.index() == index) {
                return type;
            }
        }

        return SaleStateBadgeType.NONE;
    }

    public static SaleStateBadgeType getSaleStateBadgeType(String id) {
        if (StringUtil.isEmpty(id)) {
            return NONE;
        }

        // replaceAll strips every DEFAULT_ or PANORAMA_ occurrence, so DEFAULT_SALESTATUS_SOLD_OUT
        // becomes SALESTATUS_SOLD_OUT and resolves to SOLD_OUT.
        String saleStateBadgeType = id.replaceAll("DEFAULT_|PANORAMA_", "");

        // An id with no matching constant yields null, not NONE.
        return lookup.get(saleStateBadgeType);
    }
}
