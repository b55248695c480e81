/*
 * Enumerates the two pick-up branch groups; getEntries returns a list of the constants that is
 * built once from values() when the class loads.
 */
package com.telvilia.mobile.domain.address.common.dto.cvs;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PickUpBranchGroupCode {

    FAMILY_MART,

    SEVEN_ELEVEN;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<PickUpBranchGroupCode> getEntries() {
        return $ENTRIES;
    }
}
