/*
 * Declares two public non-null string constants, one plain and one for the lazy variant, for other
 * classes.
 */
package com.telvilia.mobile.commonui.widgetplatform;

import org.jetbrains.annotations.NotNull;

public final class ParseTimeInterceptorKt {
    @NotNull
    public static final String PARSE_WIDGET = "parse_widget";
    @NotNull
    public static final String PARSE_WIDGET_LAZY = "parse_widget_lazy";
}
