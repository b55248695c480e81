/*
 * Holds one SpanStyle for link text. It can only be read, through getSpanStyle; there is no setter
 * or constructor argument.
 */
package com.telvilia.mobile.paybox.ui.util;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.text.SpanStyle;

@StabilityInferred(parameters = 1)
public final class TextLinkStyles {
    public static final int $stable = 0;
    private SpanStyle spanStyle;

    public final SpanStyle getSpanStyle() {
        return this.spanStyle;
    }
}
