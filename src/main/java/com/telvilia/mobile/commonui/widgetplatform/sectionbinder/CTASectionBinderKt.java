/*
 * Holds one public string constant, CLOSE_BOTTOM_SHEET, whose value is the same as its name.
 */
package com.telvilia.mobile.commonui.widgetplatform.sectionbinder;

import org.jetbrains.annotations.NotNull;

public final class CTASectionBinderKt {

    @NotNull
    public static final String CLOSE_BOTTOM_SHEET = "CLOSE_BOTTOM_SHEET";
}
