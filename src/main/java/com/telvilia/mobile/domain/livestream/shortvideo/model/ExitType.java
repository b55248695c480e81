/*
 * Exit modes carrying bit flags. EXIT (1), PIP (2) and NAVI (4) are single bits, and the combined
 * modes OR them together, so NAVI_EXIT is 5 and NAVI_PIP is 6.
 */
package com.telvilia.mobile.domain.livestream.shortvideo.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ExitType {
    EXIT(1),
    PIP(2),
    NAVI(4),
    /**
     * Must be declared after NAVI and EXIT, because it reads their flags.
     */
    NAVI_EXIT(NAVI.getFlag() | EXIT.getFlag()),
    NAVI_PIP(NAVI.getFlag() | PIP.getFlag());

    private static final EnumEntries $ENTRIES = EnumEntriesKt.a(values());
    private final int flag;

    ExitType(int flag) {
        this.flag = flag;
    }

    public final int getFlag() {
        return flag;
    }

    @NotNull
    public static EnumEntries<ExitType> getEntries() {
        return $ENTRIES;
    }
}
