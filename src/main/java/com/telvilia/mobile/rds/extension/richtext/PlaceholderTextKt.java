/*
 * Holds two string constants: a single space for no line break and a hyphen for a line break.
 */
package com.telvilia.mobile.rds.extension.richtext;

import org.jetbrains.annotations.NotNull;

public final class PlaceholderTextKt {
    @NotNull
    public static final String PLACEHOLDER_NO_LINE_BREAK_TEXT = " ";

    @NotNull
    public static final String PLACEHOLDER_LINE_BREAK_TEXT = "-";
}
