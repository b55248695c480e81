/*
 * Exposes SEE_MORE, a public non-null string constant, for other classes.
 */
package com.telvilia.mobile.commonui.widgetplatform;

import org.jetbrains.annotations.NotNull;

public final class ModularWidgetCarouselKt {
    @NotNull
    public static final String SEE_MORE = "SeeMore";
}
