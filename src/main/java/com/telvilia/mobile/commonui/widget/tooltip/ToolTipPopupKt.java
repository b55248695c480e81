/*
 * Holds two int constants used to adjust a vertical offset at the bottom and at the top.
 */
package com.telvilia.mobile.commonui.widget.tooltip;

public final class ToolTipPopupKt {
    public static final int ADJUST_OFFSET_Y_BOTTOM = 2;
    public static final int ADJUST_OFFSET_Y_TOP = 5;
}
