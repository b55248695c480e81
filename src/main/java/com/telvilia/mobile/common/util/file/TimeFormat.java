/*
 * Singleton holding brace-wrapped tokens that mark where hours, minutes and seconds go in a
 * template string.
 */
package com.telvilia.mobile.common.util.file;

import org.jetbrains.annotations.NotNull;

public final class TimeFormat {
    @NotNull
    public static final TimeFormat INSTANCE = new TimeFormat();
    @NotNull
    public static final String HOURS = "{hh}";
    @NotNull
    public static final String MINUTES = "{mm}";
    @NotNull
    public static final String SECONDS = "{ss}";

    private TimeFormat() {
    }
}
