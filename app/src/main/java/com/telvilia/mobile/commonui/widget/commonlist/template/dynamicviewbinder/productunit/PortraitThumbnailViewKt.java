/*
 * Reports whether a double's magnitude is strictly below 1e-08, so 1e-08 itself is not near zero.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.productunit;

public final class PortraitThumbnailViewKt {
    public static final boolean isNearZero(double d) {
        return checkNearZero(d);
    }

    private static final boolean checkNearZero(double d) {
        return Math.abs(d) < 1e-08;
    }
}
