/*
 * Holds the string keys for travel values placed in a Bundle; the typed accessors of
 * TravelBundleWrapper use seven of them.
 */
package com.telvilia.mobile.domain.travel.common.model;

public final class TravelExtraKeyConstants {

    /**
     * A value is found only under the exact string it was written with, so changing a string here
     * cuts readers off from data written under the old one. None of these strings may equal the
     * wrapper's own keys.
     */
    public static final String CATEGORY_ID = "category_id";
    public static final String CATEGORY_VO = "category_vo";
    public static final String CHECK_IN = "check_in";
    public static final String CHECK_OUT = "check_out";
    public static final String EMPTY_HEADER_HEIGHT = "empty_header_height";
    public static final String ITEM_ID = "item_id";
    public static final String ITEM_INDEX = "item_index";
    public static final String KEYWORD = "keyword";
    public static final String KEYWORD_TYPE = "keyword_type";
    public static final String LINK_CODE = "link_code";
    public static final String NOTICE_TEXT = "notice_text";
    public static final String PARENT_CATEGORY_ID = "parent_category_id";
    public static final String REASON = "reason";
}
