/*
 * Filter type for handler bar options with one constant, ROCKET; getEntries returns a list built
 * once from values().
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum HandlerBarOptionFilterType {
    ROCKET;

    @NotNull
    public static EnumEntries<HandlerBarOptionFilterType> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.a(values());
}
