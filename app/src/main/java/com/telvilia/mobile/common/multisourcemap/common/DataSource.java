/*
 * A read-only string source. getString looks up one key and may return null, and getAll returns
 * every entry as a map.
 */
package com.telvilia.mobile.common.multisourcemap.common;

import java.util.Map;

import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DataSource {
    @Nullable String getString(@NotNull Key key);
    @NotNull Map<String, String> getAll();

    final class DefaultImpls {
        @NotNull
        public static Map<String, String> getAll2(DataSource source) {
            return MapsKt.emptyMap();
        }
    }
}
