/*
 * Enumerates when a floating view is shown, from only the current Activity up to all the time.
 */
package com.telvilia.mobile.domain.livestream.player.component.floatview;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ShowConfigs {

    /**
     * 仅仅跟随当前 Activity 显示
     */
    CURRENT_ACTIVITY,

    /**
     * 跟随前台显示
     */
    FOREGROUND,

    /**
     * 跟随后台显示
     */
    BACKGROUND,

    /**
     * 一直都可见
     */
    ALL_TIME;

    /**
     * Built once from values() when the class loads; getEntries returns this same list on every
     * call.
     */
    private static final EnumEntries<ShowConfigs> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ShowConfigs> getEntries() {
        return $ENTRIES;
    }
}
