package com.telvilia.mobile.foundation.util;

import androidx.annotation.Nullable;

public final class ObjectUtils {
    private ObjectUtils() {
    }

    /**
     * The object's toString, or an empty string for null.
     */
    public static String toString(@Nullable Object object) {
        return object == null ? "" : object.toString();
    }
}
