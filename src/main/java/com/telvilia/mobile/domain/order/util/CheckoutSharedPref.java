/*
 * Static accessors for checkout values in the shared preferences from BaseSharedPref. Ints are
 * stored per key under a POST_CHECKOUT: prefix, a SID string is read with an empty default, and
 * the one-click purchase agreement alert flag defaults to true until it is set.
 */
package com.telvilia.mobile.domain.order.util;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.files.preference.BaseSharedPref;

public class CheckoutSharedPref extends BaseSharedPref {
    private static final String POST_CHECKOUT = "POST_CHECKOUT:";
    private static final String IS_SHOW_ONE_CLICK_PURCHASE_AGREE_ALERT = "IS_SHOW_ONE_CLICK_PURCHASE_AGREE_ALERT";

    public static int getPostCheckoutInt(@Nullable String key, int defaultValue) {
        // The key is appended to the prefix: "abc" becomes POST_CHECKOUT:abc, and a null key
        // becomes POST_CHECKOUT:null.
        return BaseSharedPref.getSharedPref().getInt(POST_CHECKOUT + key, defaultValue);
    }

    public static void setPostCheckoutInt(@Nullable String key, int value) {
        BaseSharedPref.getSharedPref().putInt(POST_CHECKOUT + key, value);
    }

    public static String getSid() {
        return BaseSharedPref.getSharedPref().getString("SID", "");
    }

    public static boolean isShowOneClickPurchaseAgreeAlert() {
        return BaseSharedPref.getSharedPref().getBoolean(IS_SHOW_ONE_CLICK_PURCHASE_AGREE_ALERT, true);
    }

    public static void setShowOneClickPurchaseAgreeAlert(final boolean isShowOneClickPurchaseAgreeAlert) {
        BaseSharedPref.getSharedPref().putBoolean(IS_SHOW_ONE_CLICK_PURCHASE_AGREE_ALERT, isShowOneClickPurchaseAgreeAlert);
    }
}
