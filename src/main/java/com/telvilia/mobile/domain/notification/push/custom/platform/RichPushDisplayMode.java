/*
 * Lists six rich push display modes and caches them once in a Kotlin EnumEntries list, which
 * getEntries hands back as a read-only view.
 */
package com.telvilia.mobile.domain.notification.push.custom.platform;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum RichPushDisplayMode {
    INIT,
    NONE,
    NORMAL_RICH_PUSH,
    FOREGROUND_RICH_PUSH,
    FALLBACK_FULL_BANNER,
    FALLBACK_DEFAULT;

    private static final EnumEntries<RichPushDisplayMode> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<RichPushDisplayMode> getEntries() {
        return $ENTRIES;
    }
}
