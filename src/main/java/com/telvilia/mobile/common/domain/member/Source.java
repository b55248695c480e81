/*
 * Sources by which the exposure repository keys its records, with MLP as the only constant.
 */
package com.telvilia.mobile.common.domain.member;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum Source {
    MLP
    ;

    @NotNull
    public static EnumEntries<Source> getEntries() {
        return entries;
    }

    /**
     * Built once from values() when the class is initialized.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
