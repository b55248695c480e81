/*
 * Declares a single snack bar placement constant and exposes its constants as a list.
 */
package com.telvilia.mobile.common.dto.widget;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum AddToCartSnackBarPosition {
    ABOVE_BOTTOM_SHEET;

    /**
     * Built once from values() at class initialisation and shared by every getEntries call.
     */
    private static final EnumEntries<AddToCartSnackBarPosition> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<AddToCartSnackBarPosition> getEntries() {
        return $ENTRIES;
    }
}
