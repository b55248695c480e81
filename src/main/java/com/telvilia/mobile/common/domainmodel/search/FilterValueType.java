/*
 * Filter value kinds, each carrying a string equal to its constant name. getValue returns that
 * string so it can be compared with the string value types held by filter groups.
 */
package com.telvilia.mobile.common.domainmodel.search;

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
    ALL("ALL")
    ;


    FilterValueType(String value) {
        this.value = value;
    }

    private String value;

    public String getValue() {
        return value;
    }
}
