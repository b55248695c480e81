/*
 * The view type and scheme parameter used by travel search results.
 */
package com.telvilia.mobile.domain.travel.common.constant;

public final class TravelSearchResultConstants {

    public static final String SEARCHABLE_VIEW_TYPE = "TRAVEL_SEARCHABLE";

    public static final String SCHEME_PARAM_ITEM_KEYWORD_TYPE = "itemKeywordType";
}
