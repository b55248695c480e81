/*
 * Two display cutoff styles, NORMAL or NATURAL, with a Kotlin entries list cached once at class
 * load.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum DisplayCutoffType {
    NORMAL,
    NATURAL;

    @NotNull
    public static EnumEntries<DisplayCutoffType> getEntries() {
        return $ENTRIES;
    }

    /**
     * Built during class initialization after the constants exist, so values() already holds both
     * of them.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
