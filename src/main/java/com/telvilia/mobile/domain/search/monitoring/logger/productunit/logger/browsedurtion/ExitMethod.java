/*
 * Lists six exit methods that are passed to ProductUnitBrowseDurationLogger.flush; getEntries
 * returns a Kotlin EnumEntries view built once from values() when the enum class is initialized.
 */
package com.telvilia.mobile.domain.search.monitoring.logger.productunit.logger.browsedurtion;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ExitMethod {
    BACKGROUND,
    SRP,
    BACK_BUTTON,
    SCROLL,
    SDP_VID,
    OTHER;

    @NotNull
    private static final EnumEntries<ExitMethod> entries = EnumEntriesKt.enumEntries(values());
    @NotNull
    public static EnumEntries<ExitMethod> getEntries() {
        return entries;
    }
}
