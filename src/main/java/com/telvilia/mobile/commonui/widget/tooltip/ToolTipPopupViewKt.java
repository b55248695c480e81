/*
 * Holds two long offset constants, zero and 200, as static final values.
 */
package com.telvilia.mobile.commonui.widget.tooltip;

public final class ToolTipPopupViewKt {

    public static final long OFFSET_0 = 0;
    public static final long OFFSET_200 = 200L;

}
