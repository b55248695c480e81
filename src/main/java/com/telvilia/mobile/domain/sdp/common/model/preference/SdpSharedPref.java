/*
 * Static helpers that read and write SDP preferences in the shared BaseSharedPref store, together
 * with the key names used for them. Each method looks up the store with
 * BaseSharedPref.getSharedPref() on every call and forwards to the matching typed read, write or
 * remove method, so nothing is cached here and callers never hold the store. Read methods hand the
 * caller's default straight to the store.
 */
package com.telvilia.mobile.domain.sdp.common.model.preference;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.files.preference.BaseSharedPref;

import java.util.Set;

public class SdpSharedPref extends BaseSharedPref {

    /**
     * Each key's string equals its constant name and is the stored preference name, so changing a
     * string leaves values written under the old name unread.
     */
    public static final String SDP_FREE_RETURN_TOOLTIP_CLOSE_COUNT = "SDP_FREE_RETURN_TOOLTIP_CLOSE_COUNT";
    public static final String SDP_TOP_BRAND_TOOLTIP_VISIBLE_COUNT = "SDP_TOP_BRAND_TOOLTIP_VISIBLE_COUNT";
    public static final String SDP_COUPICK_TOOLTIP = "SDP_COUPICK_TOOLTIP";
    public static final String SDP_SIZE_REVIEW_TOOLTIP_VISIBLE_COUNT = "SDP_SIZE_REVIEW_TOOLTIP_VISIBLE_COUNT";
    public static final String SDP_BTF_BLANK = "SDP_BTF_BLANK";

    /**
     * Flags for collapsed sections; like the keys above, each string equals its constant name.
     */
    public static final String ROCKET_SHIPPING_FEE_COLLAPSED = "ROCKET_SHIPPING_FEE_COLLAPSED";
    public static final String GLOBAL_SHIPPING_FEE_COLLAPSED = "GLOBAL_SHIPPING_FEE_COLLAPSED";
    public static final String ROCKET_PLUS2_SHIPPING_FEE_COLLAPSED = "ROCKET_PLUS2_SHIPPING_FEE_COLLAPSED";
    public static final String ROCKET_INSTALL_SHIPPING_FEE_COLLAPSED = "ROCKET_INSTALL_SHIPPING_FEE_COLLAPSED";
    public static final String VENDOR_SHIPPING_FEE_COLLAPSED = "VENDOR_SHIPPING_FEE_COLLAPSED";
    public static final String DIRECT_SHIPPING_FEE_COLLAPSED = "DIRECT_SHIPPING_FEE_COLLAPSED";
    public static final String SNS_PROMOTION_COLLAPSED = "SNS_PROMOTION_COLLAPSED";
    public static final String SDP_ATTRIBUTE_RECOMMENDATION_SELECTED_VALUES = "SDP_ATTRIBUTE_RECOMMENDATION_SELECTED_VALUES";
    public static final String EGIFTING_SHOWN_COUNT = "EGIFTING_SHOWN_COUNT";
    public static final String HANDLEBAR_EGIFTING_SHOWN_COUNT = "HANDLEBAR_EGIFTING_SHOWN_COUNT";
    public static final String SHARE_SHOW_COUNT = "SHARE_SHOW_COUNT";
    public static final String SDP_WOW_HOME_FITTING_TOOLTIP_COUNT = "SDP_WOW_HOME_FITTING_TOOLTIP_COUNT";
    public static final String SDP_WOW_HOME_FITTING_BOTTOM_SHEET_LEARN_MORE_COUNT = "SDP_WOW_HOME_FITTING_BOTTOM_SHEET_LEARN_MORE_COUNT";
    public static final String SDP_WOW_HOME_FITTING_BOTTOM_SHEET_CLOSE_COUNT = "SDP_WOW_HOME_FITTING_BOTTOM_SHEET_CLOSE_COUNT";
    public static final String SDP_WOW_HOME_FITTING_BOTTOM_SHEET_SHOW_TIMESTAMP = "SDP_WOW_HOME_FITTING_BOTTOM_SHEET_SHOW_TIMESTAMP";
    public static final String SDP_WOW_HOME_FITTING_BOTTOM_SHEET_NOT_SHOW_TODAY_COUNT = "SDP_WOW_HOME_FITTING_BOTTOM_SHEET_NOT_SHOW_TODAY_COUNT";

    /**
     * defaultValue is forwarded unchanged to readBoolean; getInt and getLong follow the same
     * pattern.
     */
    public static boolean getBoolean(@NonNull String key, boolean defaultValue) {
        return BaseSharedPref.getSharedPref().readBoolean(key, defaultValue);
    }

    public static void putBoolean(@NonNull String key, boolean value) {
        BaseSharedPref.getSharedPref().writeBoolean(key, value);
    }

    public static int getInt(@NonNull String key, int defaultValue) {
        return BaseSharedPref.getSharedPref().readInt(key, defaultValue);
    }

    public static void putInt(@NonNull String key, int value) {
        BaseSharedPref.getSharedPref().writeInt(key, value);
    }

    public static long getLong(@NonNull String key, long defaultValue) {
        return BaseSharedPref.getSharedPref().readLong(key, defaultValue);
    }

    public static void putLong(@NonNull String key, long value) {
        BaseSharedPref.getSharedPref().writeLong(key, value);
    }

    @Nullable
    public static Set<String> getStringSet(@NonNull String key, @Nullable Set<String> defaultValue) {
        return BaseSharedPref.getSharedPref().readStringSet(key, defaultValue);
    }

    public static void putStringSet(@NonNull String key, @NonNull Set<String> set) {
        BaseSharedPref.getSharedPref().writeStringSet(key, set);
    }

    /**
     * Treats a missing key as 0, so the first call stores 1 and a stored 4 becomes 5. The read and
     * the write are two separate store calls, and at Integer.MAX_VALUE the int addition wraps to
     * Integer.MIN_VALUE.
     */
    public static void incrementCount(@NonNull String key) {
        final int count = BaseSharedPref.getSharedPref().readInt(key, 0);
        BaseSharedPref.getSharedPref().writeInt(key, count + 1);
    }

    /**
     * Clears the key through removeKey; incrementCount then starts again from the 0 default it
     * passes to readInt.
     */
    public static void remove(@NonNull String key) {
        BaseSharedPref.getSharedPref().removeKey(key);
    }
}
