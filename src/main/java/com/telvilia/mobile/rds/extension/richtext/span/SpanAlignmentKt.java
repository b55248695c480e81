/*
 * Alignment keywords as string constants: CENTER for vertical centering, and BASELINE.
 */
package com.telvilia.mobile.rds.extension.richtext.span;

import org.jetbrains.annotations.NotNull;

public final class SpanAlignmentKt {

    @NotNull
    public static final String CENTER_VERTICAL_TEXT = "CENTER";

    @NotNull
    public static final String BASELINE_TEXT = "BASELINE";
}
