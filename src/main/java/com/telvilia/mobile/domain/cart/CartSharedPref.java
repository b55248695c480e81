/*
 * Static getters and setters over the shared-preference store in BaseSharedPref, for the cart
 * session id, the PV id, per-resource nudge timestamps and an item-added flag.
 */
package com.telvilia.mobile.domain.cart;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.files.preference.BaseSharedPref;

public class CartSharedPref extends BaseSharedPref {
    private static final String KEY_SID = "SID";
    private static final String KEY_PVID = "PVID";
    private static final String DELETE_SPECIAL_NUDGE_WOW = "cart_wow_nudge_state_delete_";
    private static final String NOTIFY_CART_ICON = "CART_ITEM_ADDED";

    public static void setSid(String sid) {
        getSharedPref().putString(KEY_SID, sid);
    }

    public static String getSid() {
        // Returns the empty string when no SID has been stored.
        return getSharedPref().getString(KEY_SID, "");
    }

    public static void setPvid(String pvid) {
        getSharedPref().putString(KEY_PVID, pvid);
    }

    public static String getPvid(String defaultValue) {
        return getSharedPref().getString(KEY_PVID, defaultValue);
    }

    public static long getCartWowNudgeState(@Nullable final String nudgeResource) {
        // The key is the prefix joined with the resource, so each resource has its own timestamp.
        // A null resource becomes the text "null" in the key, and a missing entry reads as 0.
        return getSharedPref().getLong(DELETE_SPECIAL_NUDGE_WOW + nudgeResource, 0L);
    }

    public static void setCartWowNudgeState(@Nullable final String nudgeResource, long timeMillis) {
        getSharedPref().putLong(DELETE_SPECIAL_NUDGE_WOW + nudgeResource, timeMillis);
    }

    public static void clearCartWowNudgeState(@Nullable final String nudgeResource) {
        getSharedPref().remove(DELETE_SPECIAL_NUDGE_WOW + nudgeResource);
    }

    /**
     * Only written here; nothing in this class reads it back.
     */
    public static void setCartItemAdded(boolean added) {
        getSharedPref().putBoolean(NOTIFY_CART_ICON, added);
    }
}
