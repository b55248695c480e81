/*
 * Enumerates splash screen kinds, each paired with a fixed integer code from 0 to 3 that getCode
 * returns, while getEntries exposes the constants in declaration order.
 */
package com.telvilia.mobile.common.logger;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum SplashType {
    None(0),
    Image(1),
    Gif(2),
    Animation(3);

    private static final EnumEntries<SplashType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int code;

    SplashType(int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }

    @NotNull
    public static EnumEntries<SplashType> getEntries() {
        return $ENTRIES;
    }
}
