/*
 * Declares the two states INIT and RENDER and exposes them as an EnumEntries list.
 */
package com.telvilia.mobile.domain.mlp.entity.local;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PhoneLoginState {
    INIT,
    RENDER;

    /**
     * Built once at class load from values(), so getEntries hands back the same list every time.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<PhoneLoginState> getEntries() {
        return $ENTRIES;
    }

}
