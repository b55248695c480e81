/*
 * Keeps one shared tag string for the floating window; its text equals this package name.
 */
package com.telvilia.mobile.domain.livestream.player;

import org.jetbrains.annotations.NotNull;

public final class Constants {
    @NotNull
    public static final Constants INSTANCE = new Constants();

    private Constants() {
    }

    @NotNull
    public static final String TAG_FLOAT_WINDOW = "com.telvilia.mobile.domain.livestream.player";
}
