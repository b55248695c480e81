/*
 * Declares fifteen getters, each returning one named color as a long. BaseColors, RluxColors and
 * DefaultColor implement it, and DefaultColor fills its fields from a BaseColors instance.
 */
package com.telvilia.mobile.paybox.ui.theme;

public interface ColorScheme {
    long getBackground_0d7_KjU();

    long getButtonOutline_0d7_KjU();

    long getDisabledButtonContainer_0d7_KjU();

    long getDisabledText_0d7_KjU();

    long getError_0d7_KjU();

    long getOnBackground_0d7_KjU();

    long getOnError_0d7_KjU();

    long getOnPrimary_0d7_KjU();

    long getOnSurface_0d7_KjU();

    long getPlainButtonText_0d7_KjU();

    long getPrimary_0d7_KjU();

    long getSubText_0d7_KjU();

    long getSurface_0d7_KjU();

    long getUnselectedCheckboxDot_0d7_KjU();

    long getUnselectedCheckboxOutline_0d7_KjU();
}
