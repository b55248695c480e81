/*
 * Static accessors for badge counts in the shared preferences from BaseSharedPref. Inbox and
 * subscription message counts are stored as ints. Both cart counts are stored as decimal strings
 * and read back with Long.valueOf; getCartCount returns their sum.
 */
package com.telvilia.mobile.commonui.badge;

import com.telvilia.mobile.common.application.preference.BaseSharedPref;

public class BadgeSharedPref extends BaseSharedPref {

    // Inbox badge
    private static final String INBOX_MESSAGE_BADGE_COUNT = "INBOX_MESSAGE_BADGE_COUNT";
    private static final String SUBSCRIPTION_MESSAGE_BADGE_COUNT = "SUBSCRIPTION_MESSAGE_BADGE_COUNT";

    // Cart count
    private static final String CART_COUNT = "CART_COUNT";
    private static final String SUBSCRIPTION_CART_COUNT = "SUBSCRIPTION_CART_COUNT";

    public static int getInboxBadgeCount() {
        return getSharedPref().getInt(INBOX_MESSAGE_BADGE_COUNT, 0);
    }

    public static void setInboxBadgeCount(int count) {
        getSharedPref().putInt(INBOX_MESSAGE_BADGE_COUNT, count);
    }

    public static int getSubscriptionBadgeCount() {
        return getSharedPref().getInt(SUBSCRIPTION_MESSAGE_BADGE_COUNT, 0);
    }

    public static void setSubscriptionBadgeCount(int count) {
        getSharedPref().putInt(SUBSCRIPTION_MESSAGE_BADGE_COUNT, count);
    }

    /**
     * Example: CART_COUNT "3" and SUBSCRIPTION_CART_COUNT "2" give 5.
     */
    public static long getCartCount() {
        return getCartCountValue() + getSubscriptionCartCount();
    }

    public static long getCartCountValue() {
        // The default "0" parses to 0. A stored value that is not a decimal long makes
        // Long.valueOf throw NumberFormatException.
        return Long.valueOf(getSharedPref().getString(CART_COUNT, "0"));
    }

    public static void setCartCount(long cartCount) {
        // Written as a string so the Long.valueOf readers can parse it back.
        getSharedPref().putString(CART_COUNT, String.valueOf(cartCount));
    }

    public static long getSubscriptionCartCount() {
        return Long.valueOf(getSharedPref().getString(SUBSCRIPTION_CART_COUNT, "0"));
    }

    public static void setSubscriptionCartCount(long cartCount) {
        getSharedPref().putString(SUBSCRIPTION_CART_COUNT, String.valueOf(cartCount));
    }
}
