/*
 * Two image styles, V3_B and V3_C, whose entries are built once into a static EnumEntries that
 * getEntries returns.
 */
package com.telvilia.mobile.commonui.business.easylogin;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum MainImageStyle {
    V3_B, V3_C;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.a(values());

    @NotNull
    public static EnumEntries<MainImageStyle> getEntries() {
        return $ENTRIES;
    }
}
