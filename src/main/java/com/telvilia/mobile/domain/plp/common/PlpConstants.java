/*
 * Static string constants for product listing: two different category id keys, a filter types
 * path, a section url key and a scroll position key.
 */
package com.telvilia.mobile.domain.plp.common;

public final class PlpConstants {
    public static final String KEY_TR_CATEGORY_ID = "categoryID";

    public static final String KEY_CATEGORY_ID = "category_id";

    public static final String MAPI_FILTER_TYPES = "/v3/filters/types";

    public static final String KEY_SECTION_URL = "section_url";

    public static final String INITIAL_SCROLL_POSITION_KEY = "widgetName";
}
