package com.telvilia.mobile.foundation.util;

import androidx.annotation.Nullable;

/**
 * Null-safe string checks.
 */
public final class StringUtil {
    private StringUtil() {
    }

    public static boolean isEmpty(@Nullable CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(@Nullable CharSequence text) {
        return !isEmpty(text);
    }

    /**
     * True when any of the texts is null or empty.
     */
    public static boolean isAnyEmpty(@Nullable CharSequence... texts) {
        if (texts == null) {
            return true;
        }
        for (CharSequence text : texts) {
            if (isEmpty(text)) {
                return true;
            }
        }
        return false;
    }

    public static String nullToEmpty(@Nullable String text) {
        return text == null ? "" : text;
    }
}
