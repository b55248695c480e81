/*
 * Holds a single public string constant, TAG_FLOATING_ANCHOR_FOR_TOOLTIP, whose value equals its
 * own name.
 */
package com.telvilia.mobile.commonui.widget.tooltip.redesign;

import org.jetbrains.annotations.NotNull;

public final class TooltipManagerKt {
    @NotNull
    public static final String TAG_FLOATING_ANCHOR_FOR_TOOLTIP = "TAG_FLOATING_ANCHOR_FOR_TOOLTIP";
}
