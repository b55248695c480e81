/*
 * Enumerates the kinds of data entries the livestream screens handle, with a cached entries list.
 */
package com.telvilia.mobile.domain.livestream.dto;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Constant order sets each ordinal() and the order of getEntries, so adding constants in the
 * middle or reordering them shifts every later value.
 */
public enum DataType {
    LIVE_WIDGET,
    LINK_GROUP,
    STREAM_ENTITY,
    NOTICE_WIDGET_ENTITY,
    CAROUSEL_WIDGET_ENTITY,
    LIVE_COUPANG_PICK_ENTITY,
    BEST_VOD_WIDGET_ENTITY,
    SPECIAL_PREVIEW_WIDGET_ENTITY,
    SHORT_FORM_VIDEO_WIDGET_ENTITY,
    NORMAL_WIDGET,
    COUPONS_ENTITY,
    STREAMER_ENTITY,
    STREAMER_DETAIL_TABS_ENTITY,
    COUPON_AND_EVENT,
    SWITCH_ENTITY,
    HEADER_ENTITY,
    LIVE_WEBVIEW_ENTITY,
    TEXT_ENTITY,
    PRODUCT_ENTITY,
    NOTICE_ENTITY,
    DIVIDER_ENTITY,
    FOLLOW_LIST_ENTITY,
    COUPON_TIPS,
    LIVE_FLEXBOX_ENTITY,
    COMMON_TIPS,
    FOLLOW_PRODUCT_ENTITY,
    HISTORY_ENTITY,
    REHEARSAL_ENTITY;

    /**
     * Built once from values() at class load, so callers share one object instead of getting a
     * fresh array.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.a(values());

    @NotNull
    public static EnumEntries<DataType> getEntries() {
        return ENTRIES;
    }
}
