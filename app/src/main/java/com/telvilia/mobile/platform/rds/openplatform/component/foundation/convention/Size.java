/*
 * Declares five size steps in a fixed declaration order, from XSMALL to XLARGE.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum Size {
    XSMALL,
    SMALL,
    MEDIUM,
    LARGE,
    XLARGE;

    @NotNull
    public static kotlin.enums.EnumEntries<Size> getEntries() {
        return $ENTRIES;
    }

    /**
     * Built once, when the class is initialised, from values(); getEntries hands back this same
     * list on every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
