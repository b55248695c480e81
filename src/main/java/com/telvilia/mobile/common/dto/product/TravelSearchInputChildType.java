/*
 * Four constants naming travel search input child types, with no behaviour.
 */
package com.telvilia.mobile.common.dto.product;

public enum TravelSearchInputChildType {
    AUTO_COMPLETE,
    RECENT_KEYWORD,
    CATEGORY,
    RECOMMENDATION_KEYWORD
}
