/*
 * Classifies each keypad cell as a number key, a backspace key or an empty slot.
 */
package com.telvilia.mobile.paybox.foundation.domain.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * 결제박스 키패드 셀 유형.
 */
public enum KeypadCellType {
    NUMBER,
    BACKSPACE,
    EMPTY;

    /**
     * Created once at class load; getEntries returns this same list in declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<KeypadCellType> getEntries() {
        return $ENTRIES;
    }
}
