/*
 * Lists the kinds of pages on search home; each constant stores a string value equal to its own
 * name.
 */
package com.telvilia.mobile.domain.search.searchhome.page;

public enum PageType {
    RECENT_KEYWORD("RECENT_KEYWORD"),
    HOT_KEYWORD("HOT_KEYWORD"),
    RECENTLY_VIEWED("RECENTLY_VIEWED"),
    RECOMMENDED_KEYWORD("RECOMMENDED_KEYWORD"),
    CATEGORY_TRENDING_KEYWORD("CATEGORY_TRENDING_KEYWORD"),
    FRESH_TRENDING_KEYWORD("FRESH_TRENDING_KEYWORD"),
    CAVENUE_KEYWORD("CAVENUE_KEYWORD"),
    CAVENUE_CURATION("CAVENUE_CURATION"),
    TARGETED_PROMOTION("TARGETED_PROMOTION"),
    PRODUCT_BANNER("PRODUCT_BANNER");

    /**
     * Fixed at construction and equal to the constant's name; for example, HOT_KEYWORD holds
     * "HOT_KEYWORD".
     */
    private String value;

    PageType(String value) {
        this.value = value;
    }
}
