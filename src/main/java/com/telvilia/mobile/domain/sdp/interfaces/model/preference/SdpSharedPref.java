/*
 * Holds the string keys under which product-detail UI state is kept in the shared preference
 * store. The keys cover collapsed flags for the shipping-fee and promotion sections, shown and
 * tooltip counters, and bottom-sheet counters and a timestamp. The only shown accessor is
 * getIntPref, which reads through the store from BaseSharedPref.getSharedPref().
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.preference;

import com.telvilia.mobile.common.data.sharedpref.BaseSharedPref;

public class SdpSharedPref extends BaseSharedPref{
    /**
     * Each key's string equals its constant name, and that string is what gets persisted. Changing
     * a value would leave earlier stored entries unreachable under the new key.
     */
    public static final String GLOBAL_SHIPPING_FEE_COLLAPSED = "GLOBAL_SHIPPING_FEE_COLLAPSED";
    public static final String ROCKET_SHIPPING_FEE_COLLAPSED = "ROCKET_SHIPPING_FEE_COLLAPSED";
    public static final String ROCKET_PLUS2_SHIPPING_FEE_COLLAPSED = "ROCKET_PLUS2_SHIPPING_FEE_COLLAPSED";
    public static final String ROCKET_INSTALL_SHIPPING_FEE_COLLAPSED = "ROCKET_INSTALL_SHIPPING_FEE_COLLAPSED";
    public static final String VENDOR_SHIPPING_FEE_COLLAPSED = "VENDOR_SHIPPING_FEE_COLLAPSED";
    public static final String DIRECT_SHIPPING_FEE_COLLAPSED = "DIRECT_SHIPPING_FEE_COLLAPSED";
    public static final String SNS_PROMOTION_COLLAPSED = "SNS_PROMOTION_COLLAPSED";
    public static final String EGIFTING_SHOWN_COUNT = "EGIFTING_SHOWN_COUNT";
    public static final String HANDLEBAR_EGIFTING_SHOWN_COUNT = "HANDLEBAR_EGIFTING_SHOWN_COUNT";
    public static final String SHARE_SHOW_COUNT = "SHARE_SHOW_COUNT";

    public static final String SDP_COUPICK_TOOLTIP = "SDP_COUPICK_TOOLTIP";
    public static final String SDP_TOP_BRAND_TOOLTIP_VISIBLE_COUNT = "SDP_TOP_BRAND_TOOLTIP_VISIBLE_COUNT";
    public static final String SDP_WOW_HOME_FITTING_TOOLTIP_COUNT = "SDP_WOW_HOME_FITTING_TOOLTIP_COUNT";
    public static final String SDP_SIZE_REVIEW_TOOLTIP_VISIBLE_COUNT = "SDP_SIZE_REVIEW_TOOLTIP_VISIBLE_COUNT";
    public static final String SDP_BTF_BLANK = "SDP_BTF_BLANK";

    // 우와한 집들이 풀핏 바텀시트
    public static final String SDP_WOW_HOME_FITTING_BOTTOM_SHEET_LEARN_MORE_COUNT = "SDP_WOW_HOME_FITTING_BOTTOM_SHEET_LEARN_MORE_COUNT";
    public static final String SDP_WOW_HOME_FITTING_BOTTOM_SHEET_NOT_SHOW_TODAY_COUNT = "SDP_WOW_HOME_FITTING_BOTTOM_SHEET_NOT_SHOW_TODAY_COUNT";
    public static final String SDP_WOW_HOME_FITTING_BOTTOM_SHEET_CLOSE_COUNT = "SDP_WOW_HOME_FITTING_BOTTOM_SHEET_CLOSE_COUNT";
    public static final String SDP_WOW_HOME_FITTING_BOTTOM_SHEET_SHOW_TIMESTAMP = "SDP_WOW_HOME_FITTING_BOTTOM_SHEET_SHOW_TIMESTAMP";

    /**
     * Hands name and defaultValue straight to getInt on the shared store, so defaultValue is the
     * fallback the store uses. For example, getIntPref(SHARE_SHOW_COUNT, 0) yields 0 when nothing
     * is stored under that key.
     */
    public static int getIntPref(String name, int defaultValue) {
        return BaseSharedPref.getSharedPref().getInt(name, defaultValue);
    }
}
