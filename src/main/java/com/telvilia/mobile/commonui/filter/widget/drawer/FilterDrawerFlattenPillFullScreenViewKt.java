/*
 * Holds one shared DecimalFormat with the grouping pattern "#,###", so 1234567 prints as
 * "1,234,567" with no fraction digits.
 */
package com.telvilia.mobile.commonui.filter.widget.drawer;

import java.text.DecimalFormat;

public final class FilterDrawerFlattenPillFullScreenViewKt {
    private static final DecimalFormat format = new DecimalFormat("#,###");

    public static final DecimalFormat getFormat() {
        return format;
    }
}
