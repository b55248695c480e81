/*
 * Enum with one constant, which carries a string code that getValue returns. getEntries returns a
 * list of all constants that is built once, when the class loads.
 */
package com.telvilia.mobile.domain.mlp.common;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum CarouselMoreType {

    CUSTOMIZE_MORE("CAROUSEL_CUSTOMIZE_MORE");

    @NotNull
    private final String value;

    CarouselMoreType(String value){
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return value;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.a(values());

    @NotNull
    public static EnumEntries<CarouselMoreType> getEntries() {
        return $ENTRIES;
    }
}
