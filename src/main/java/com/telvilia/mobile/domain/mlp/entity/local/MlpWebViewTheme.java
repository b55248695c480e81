/*
 * Web view theme choices; FULLSCREEN is the only value, with a cached entries list.
 */
package com.telvilia.mobile.domain.mlp.entity.local;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum MlpWebViewTheme {
    FULLSCREEN;

    /**
     * Built once from values(), so getEntries returns the same list on each call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<MlpWebViewTheme> getEntries() {
        return $ENTRIES;
    }
}
