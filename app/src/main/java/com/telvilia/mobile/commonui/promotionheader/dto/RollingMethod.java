/*
 * Defines the rolling method options, currently only EASE_OUT, and exposes them through a list of
 * entries.
 */
package com.telvilia.mobile.commonui.promotionheader.dto;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum RollingMethod {
    EASE_OUT;
    @NotNull
    public static EnumEntries<com.telvilia.mobile.commonui.promotionheader.dto.RollingMethod> getEntries() {
        return entries;
    }

    /**
     * This list is built once from values() when the class loads, so getEntries() returns the same
     * list on every call.
     */
    private static final EnumEntries<com.telvilia.mobile.commonui.promotionheader.dto.RollingMethod> entries = EnumEntriesKt.enumEntries(values());
}
