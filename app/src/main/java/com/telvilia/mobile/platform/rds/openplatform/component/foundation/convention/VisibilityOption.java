/*
 * Maps three visibility choices to the int codes Android views use. The values 0, 4 and 8 equal
 * View.VISIBLE, View.INVISIBLE and View.GONE, so a value can go straight to View.setVisibility.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum VisibilityOption {
    VISIBLE(0),
    INVISIBLE(4),
    GONE(8);

    private final int value;

    /**
     * Returns the same field as getValue; the two accessors cannot differ.
     */
    public final int getValue$rds_component_release() {
        return this.value;
    }

    public final int getValue() {
        return this.value;
    }

    @NotNull
    public static kotlin.enums.EnumEntries<VisibilityOption> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private VisibilityOption(int value) {
        this.value = value;
    }
}
