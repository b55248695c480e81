/*
 * Names the offline web bundles, each carrying the string identifier it is known by; it has a
 * single constant.
 */
package com.telvilia.mobile.domain.webview.common.cache.dto;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum WebOfflineBundleName {
    PLP("plp_rocket_delivery");

    WebOfflineBundleName(String value) {
        this.value = value;
    }

    @NotNull
    private final String value;

    @NotNull
    public final String getValue() {
        return this.value;
    }

    @NotNull
    public static EnumEntries<WebOfflineBundleName> getEntries() {
        return $ENTRIES;
    }

    /**
     * Built once from values() at class initialisation, so getEntries returns the same immutable
     * list on every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
