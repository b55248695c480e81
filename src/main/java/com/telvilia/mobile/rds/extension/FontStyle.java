/*
 * Holds font weight names as string constants; the private constructor leaves INSTANCE as the only
 * object.
 */
package com.telvilia.mobile.rds.extension;

import org.jetbrains.annotations.NotNull;

public final class FontStyle {
    @NotNull
    public static final String FONT_WEIGHT_BOLD = "BOLD";
    @NotNull
    public static final String FONT_WEIGHT_MEDIUM = "MEDIUM";
    @NotNull
    public static final String FONT_WEIGHT_REGULAR = "REGULAR";
    @NotNull
    public static final FontStyle INSTANCE = new FontStyle();

    private FontStyle() {
    }
}
