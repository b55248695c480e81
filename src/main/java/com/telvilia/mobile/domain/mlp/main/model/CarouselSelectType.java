/*
 * Carousel selection types, each carrying a lowercase string code; getEntries returns the
 * constants in declaration order from a list built once at class load.
 */
package com.telvilia.mobile.domain.mlp.main.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum CarouselSelectType {
    // 아무 것도 변경하지 않는다
    NONE("none"),
    // 단일 선택한다
    SINGLE("single"),
    // 다중 선택한다
    MULTIPLE("multiple");

    private static final EnumEntries<CarouselSelectType> ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * Set once by the constructor and returned by getValue; for example, MULTIPLE holds
     * "multiple".
     */
    @NotNull
    private final String value;

    CarouselSelectType(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }

    @NotNull
    public static EnumEntries<CarouselSelectType> getEntries() {
        return ENTRIES;
    }
}
