/*
 * Names the kinds of component logging: web, legacy list, lazy list, real exposure and view pager
 * item. getEntries returns a list cached at class load.
 */
package com.telvilia.mobile.commonui.rds.renderengine.logging;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ComponentLoggingType {
    WEB_LOG,
    LEGACY_LIST_LOG,
    LAZY_LIST_LOG,
    REAL_EXPOSURE_LOG,
    VIEW_PAGER_ITEM_LOG,
    ;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static @NotNull EnumEntries<ComponentLoggingType> getEntries() {
        return $ENTRIES;
    }
}
