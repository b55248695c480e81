/*
 * Provides a map-key search and safe casts for loosely typed values. Each public method forwards
 * to a private helper with the same purpose. The casts check the runtime type only and never
 * convert, returning null for null input or for any other type.
 */
package com.telvilia.mobile.domain.sdp.presentation.model;

import java.util.Map;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ProductDetailModelKt {
    public static final boolean hasKeyContaining(@NotNull final Map<?, ?> map, final String text) {
        return ProductDetailModelKt.anyKeyContains(map, text);
    }

    @Nullable
    public static final Boolean asBooleanOrNull(@Nullable final Object value) {
        return ProductDetailModelKt.castBooleanOrNull(value);
    }

    @Nullable
    public static final Integer asIntegerOrNull(@Nullable final Object value) {
        return ProductDetailModelKt.castIntegerOrNull(value);
    }

    /**
     * The type check is exact: an Integer 5 yields null here rather than 5L, and a Long yields
     * null from asIntegerOrNull.
     */
    @Nullable
    public static final Long asLongOrNull(@Nullable final Object value) {
        return ProductDetailModelKt.castLongOrNull(value);
    }

    @Nullable
    public static final String asStringOrNull(@Nullable final Object value) {
        return ProductDetailModelKt.castStringOrNull(value);
    }

    // True as soon as one of the map's keys matches the given text
    private static final boolean anyKeyContains(@NotNull final Map<?, ?> map, final String text) {
        // An empty map returns false without calling StringsKt.T. Each key is cast to String, so a
        // non-String key reached before a match throws a ClassCastException.
        for (Object key : map.keySet()) {
            if (StringsKt.T((String) key, text, false, 2, null)) {
                return true;
            }
        }
        return false;
    }

    @Nullable
    private static final Boolean castBooleanOrNull(@Nullable final Object obj) {
        return obj instanceof Boolean ? ((Boolean)obj) : null;
    }

    @Nullable
    private static final Integer castIntegerOrNull(@Nullable final Object obj) {
        return obj instanceof Integer ? ((Integer)obj) : null;
    }

    @Nullable
    private static final Long castLongOrNull(@Nullable final Object obj) {
        return obj instanceof Long ? ((Long)obj) : null;
    }

    @Nullable
    private static final String castStringOrNull(@Nullable final Object obj) {
        return obj instanceof String ? ((String)obj) : null;
    }
}
