/*
 * Static helpers that read and write cart UI timing, counters and a session ID in shared
 * preferences. Most keys add a caller-supplied suffix, so each user gets separate values. For
 * example, user "u1" reads "easy_opt_out_1day_start_time_u1".
 */
package com.telvilia.mobile.domain.cart.data.sharedpref;

import com.telvilia.mobile.common.data.sharedpref.BaseSharedPref;

public class CartSharedPref extends BaseSharedPref {

    /**
     * Defaults to -1 when nothing is stored, so an absent time can be told apart from a stored 0.
     */
    public static Long getEasyOptOut1DayStartTime(String str) {
        return Long.valueOf(getSharedPref().getLong("easy_opt_out_1day_start_time_" + str, -1));
    }

    public static Long getEasyOptOut7DayStartTime(String str) {
        return Long.valueOf(getSharedPref().getLong("easy_opt_out_7day_start_time_" + str, -1));
    }

    /**
     * Uses the same -1 default as the opt-out times.
     */
    public static Long getWowSignUpBottomSheetDoNotDisplayUntilMs(String str) {
        return Long.valueOf(getSharedPref().getLong("CART_WOW_SIGN_UP_BOTTOM_SHEET_DO_NOT_DISPLAY_UNTIL_MS_" + str, -1));
    }

    /**
     * Unlike the opt-out times, this defaults to 0 when unset.
     */
    public static Long getCartPageReloadTime() {
        return Long.valueOf(getSharedPref().getLong("cart_page_reload_time", 0));
    }

    public static long getCartSflCloseTime() {
        return getSharedPref().getLong("cart_sfl_close_time", 0);
    }

    /**
     * Starts at 0 for a user with no stored count.
     */
    public static int getCartWishTabTooltipShowCount(String str) {
        return getSharedPref().getInt("cart_wish_tab_tooltip_show_count_" + str, 0);
    }

    public static Long getCartWishTabTooltipShowTerm(String str) {
        return Long.valueOf(getSharedPref().getLong("cart_wish_tab_tooltip_show_term_" + str, 0));
    }

    public static String getSid() {
        return getSharedPref().getString("SID", "");
    }

    /**
     * time must be non-null, because longValue() unboxes it and a null would throw
     * NullPointerException. The same holds for the other setters that take a Long.
     */
    public static void setEasyOptOut1DayStartTime(String userId, Long time) {
        getSharedPref().commitLong("easy_opt_out_1day_start_time_" + userId, time.longValue());
    }

    public static void setEasyOptOut7DayStartTime(String userId, Long time) {
        getSharedPref().commitLong("easy_opt_out_7day_start_time_" + userId, time.longValue());
    }

    public static void setCartPageReloadTime(Long cartPageReloadTime) {
        getSharedPref().commitLong("cart_page_reload_time", cartPageReloadTime.longValue());
    }

    public static void setCartSflCloseTime(long sflCloseTime) {
        getSharedPref().commitLong("cart_sfl_close_time", sflCloseTime);
    }

    /**
     * The suffix must match the one used in the getter, or the count is written under a different
     * key.
     */
    public static void setCartWishTabTooltipShowCount(String userId, int count) {
        getSharedPref().commitInt("cart_wish_tab_tooltip_show_count_" + userId, count);
    }

    public static void setCartWishTabTooltipShowTerm(String userId, Long term) {
        getSharedPref().commitLong("cart_wish_tab_tooltip_show_term_" + userId, term.longValue());
    }

    /**
     * Writes under the fixed key "SID", which has no user suffix, so one value is shared by all
     * users.
     */
    public static void setSid(String sid) {
        getSharedPref().commitString("SID", sid);
    }
}
