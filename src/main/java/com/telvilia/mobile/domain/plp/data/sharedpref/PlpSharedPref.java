/*
 * Stores product-list counters and expiry times in the preference store that BaseSharedPref
 * supplies through getSharedPref. One global integer counts how many times the share prompt has
 * been shown. Per-category entries are keyed by putting a prefix in front of the category id, so
 * each category has its own count and its own expiry time. Reads return 0 when no entry exists.
 * Per-category writes and removals do nothing for an id whose trimmed length is zero.
 */
package com.telvilia.mobile.domain.plp.data.sharedpref;

import com.telvilia.mobile.common.data.sharedpref.BaseSharedPref;
import com.telvilia.mobile.foundation.util.StringExtentionsKt;

public class PlpSharedPref extends BaseSharedPref {
    public static final String PLP_SHARE_SHOW_COUNT = "PLP_SHARE_SHOW_COUNT";
    /**
     * Keys are the prefix plus the raw category id, so id 42 maps to PLP_COUNT_42 and
     * PLP_EXPIRE_AT_42.
     */
    public static final String PREFIX_COUNT = "PLP_COUNT_";
    public static final String PREFIX_EXPIRE_AT = "PLP_EXPIRE_AT_";

    public static int getShareShowCount() {
        return getSharedPref().getInt(PLP_SHARE_SHOW_COUNT, 0);
    }

    public static void setShareShowCount(final int count) {
        getSharedPref().putInt(PLP_SHARE_SHOW_COUNT, count);
    }

    public static int getCount(final String categoryId) {
        return getSharedPref().getInt(PREFIX_COUNT + categoryId, 0);
    }

    public static void removeCount(final String categoryId) {
        // Returns early for an empty id or one whose trimmed length is zero, so a key made of the
        // bare prefix is never removed.
        if (StringExtentionsKt.isEmptyString(categoryId) || StringExtentionsKt.trimmedLength(categoryId) <= 0) {
            return;
        }
        getSharedPref().remove(PREFIX_COUNT + categoryId);
    }

    public static void increaseCount(final String categoryId) {
        if (StringExtentionsKt.isEmptyString(categoryId) || StringExtentionsKt.trimmedLength(categoryId) <= 0) {
            return;
        }
        // This is a read then a write, so a missing entry reads as 0 and is stored as 1, and a
        // stored 5 becomes 6.
        final int count = getSharedPref().getInt(PREFIX_COUNT + categoryId, 0);
        getSharedPref().putInt(PREFIX_COUNT + categoryId, count + 1);
    }

    public static long getExpireAt(final String categoryId) {
        // Returns 0L when no expiry has been stored for the category, so callers must treat 0 as
        // "not set".
        return getSharedPref().getLong(PREFIX_EXPIRE_AT + categoryId, 0L);
    }

    public static void setExpireAt(final String categoryId, long expireAt) {
        if (StringExtentionsKt.isEmptyString(categoryId) || StringExtentionsKt.trimmedLength(categoryId) <= 0) {
            return;
        }
        getSharedPref().putLong(PREFIX_EXPIRE_AT + categoryId, expireAt);
    }
}
