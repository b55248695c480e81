/*
 * Filter value categories, each carrying a string identical to its constant name; for example CCID
 * carries "CCID", so getValueType() equals name().
 */
package com.telvilia.mobile.common.dto.search;

public enum FilterValueType {
    SORT_KEY("SORT_KEY"),
    BRAND_KEY("BRAND_KEY"),
    CATEGORY("CATEGORY"),
    FILTER_KEY("FILTER_KEY"),
    COLLECTION("COLLECTION"),
    SERVICE("SERVICE"),
    PRICE_RANGE("PRICE_RANGE"),
    ATTRIBUTE("ATTRIBUTE"),
    ROCKET_DELIVERY("ROCKET_DELIVERY"),
    CCID("CCID"),
    ALL("ALL");

    /**
     * Assigned only in the constructor; no setter exists, so the value never changes after enum
     * initialization.
     */
    private String valueType;

    FilterValueType(String valueType) {
        this.valueType = valueType;
    }

    public String getValueType() {
        return this.valueType;
    }
}
