/*
 * Supplies a second fixed ColorScheme with its own primary and error, white background and
 * surface, and black text colors, and borrows the remaining seven values from BaseColors. All
 * fields are static and set once at class load: primary by its initializer, the rest in the static
 * block. The class is package-private and reached through INSTANCE.
 */
package com.telvilia.mobile.paybox.ui.theme;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import org.jetbrains.annotations.NotNull;

final class RluxColors implements ColorScheme {
    @NotNull
    public static final RluxColors INSTANCE = new RluxColors();
    private static final long background;
    private static final long buttonOutline;
    private static final long disabledButtonContainer;
    private static final long disabledText;
    private static final long error;
    private static final long onBackground;
    private static final long onError;
    private static final long onPrimary;
    private static final long onSurface;
    private static final long plainButtonText;
    private static final long primary = ColorKt.Color(4279440662L);
    private static final long subText;
    private static final long surface;
    private static final long unselectedCheckboxDot;
    private static final long unselectedCheckboxOutline;

    private RluxColors() {
    }

    public long getPrimary_0d7_KjU() {
        return primary;
    }

    public long getOnPrimary_0d7_KjU() {
        return onPrimary;
    }

    public long getError_0d7_KjU() {
        return error;
    }

    public long getOnError_0d7_KjU() {
        return onError;
    }

    public long getBackground_0d7_KjU() {
        return background;
    }

    public long getOnBackground_0d7_KjU() {
        return onBackground;
    }

    public long getSurface_0d7_KjU() {
        return surface;
    }

    public long getOnSurface_0d7_KjU() {
        return onSurface;
    }

    public long getPlainButtonText_0d7_KjU() {
        return plainButtonText;
    }

    public long getSubText_0d7_KjU() {
        return subText;
    }

    public long getDisabledText_0d7_KjU() {
        return disabledText;
    }

    public long getButtonOutline_0d7_KjU() {
        return buttonOutline;
    }

    public long getUnselectedCheckboxOutline_0d7_KjU() {
        return unselectedCheckboxOutline;
    }

    public long getUnselectedCheckboxDot_0d7_KjU() {
        return unselectedCheckboxDot;
    }

    public long getDisabledButtonContainer_0d7_KjU() {
        return disabledButtonContainer;
    }

    static {
        Color.Companion companion = Color.Companion;
        // onPrimary and onError share one white read; background and surface share a second.
        long white_0d7_KjU = companion.getWhite_0d7_KjU();
        onPrimary = white_0d7_KjU;
        // error uses a different literal from BaseColors, so the two schemes differ here as well
        // as in primary.
        error = ColorKt.Color(4290058752L);
        onError = white_0d7_KjU;
        long white_0d7_KjU2 = companion.getWhite_0d7_KjU();
        background = white_0d7_KjU2;
        // One black value fills both onBackground and onSurface, whereas BaseColors gives
        // onSurface its own literal.
        long black_0d7_KjU = companion.getBlack_0d7_KjU();
        onBackground = black_0d7_KjU;
        surface = white_0d7_KjU2;
        onSurface = black_0d7_KjU;
        // Reading BaseColors.INSTANCE loads BaseColors first if it is not yet loaded. Its getters
        // return values fixed at its own load, so these seven always equal the matching BaseColors
        // colors.
        BaseColors baseColors = BaseColors.INSTANCE;
        plainButtonText = baseColors.getPlainButtonText_0d7_KjU();
        subText = baseColors.getSubText_0d7_KjU();
        disabledText = baseColors.getDisabledText_0d7_KjU();
        buttonOutline = baseColors.getButtonOutline_0d7_KjU();
        unselectedCheckboxOutline = baseColors.getUnselectedCheckboxOutline_0d7_KjU();
        unselectedCheckboxDot = baseColors.getUnselectedCheckboxDot_0d7_KjU();
        disabledButtonContainer = baseColors.getDisabledButtonContainer_0d7_KjU();
    }
}
