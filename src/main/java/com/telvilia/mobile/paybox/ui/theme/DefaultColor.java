/*
 * Public ColorScheme that takes all fifteen scheme colors from the private static scheme, which
 * starts as BaseColors.INSTANCE, and adds seven colors of its own built from packed ARGB literals.
 * The static block copies each scheme value into a final field once, when the class loads, so the
 * getters return those stored copies and never query scheme again. Of the added colors, only
 * tertiary, outlineDark and outlineWhite have getters, the last through getOutlineLight.
 */
package com.telvilia.mobile.paybox.ui.theme;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.graphics.ColorKt;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class DefaultColor implements ColorScheme {
    /**
     * $stable has no initializer; it is assigned 8 as the final step of the static block.
     */
    public static final int $stable;

    @NotNull
    public static final DefaultColor INSTANCE = new DefaultColor();
    private static final long accent;
    private static final long accentLight;
    private static final long background;
    private static final long buttonOutline;

    /**
     * Static initializers run in text order, so scheme must stay above the static block. Moved
     * below it, the block would call getters on null and class loading would fail with a
     * NullPointerException.
     */
    private static ColorScheme scheme = BaseColors.INSTANCE;
    private static final long disabledButtonContainer;
    private static final long disabledText;
    private static final long error;
    private static final long highlight;
    private static final long onBackground;
    private static final long onError;
    private static final long onPrimary;
    private static final long onSurface;
    private static final long outlineDark;
    private static final long outlineWhite;
    private static final long plainButtonText;
    private static final long primary;
    private static final long subText;
    private static final long surface;
    private static final long tertiary;
    private static final long unselectedCheckboxDot;
    private static final long unselectedCheckboxOutline;
    private static final long warning;

    static {
        // Values are copied here, so reassigning scheme after loading leaves every getter
        // unchanged. With BaseColors as scheme, getPrimary_0d7_KjU returns the same long as
        // BaseColors.INSTANCE.getPrimary_0d7_KjU().
        long primary_0d7_KjU = scheme.getPrimary_0d7_KjU();
        primary = primary_0d7_KjU;
        long onPrimary_0d7_KjU = scheme.getOnPrimary_0d7_KjU();
        onPrimary = onPrimary_0d7_KjU;
        long error_0d7_KjU = scheme.getError_0d7_KjU();
        error = error_0d7_KjU;
        long onError_0d7_KjU = scheme.getOnError_0d7_KjU();
        onError = onError_0d7_KjU;
        long background_0d7_KjU = scheme.getBackground_0d7_KjU();
        background = background_0d7_KjU;
        long onBackground_0d7_KjU = scheme.getOnBackground_0d7_KjU();
        onBackground = onBackground_0d7_KjU;
        long surface_0d7_KjU = scheme.getSurface_0d7_KjU();
        surface = surface_0d7_KjU;
        long onSurface_0d7_KjU = scheme.getOnSurface_0d7_KjU();
        onSurface = onSurface_0d7_KjU;
        long plainButtonText_0d7_KjU = scheme.getPlainButtonText_0d7_KjU();
        plainButtonText = plainButtonText_0d7_KjU;
        long subText_0d7_KjU = scheme.getSubText_0d7_KjU();
        subText = subText_0d7_KjU;
        long disabledText_0d7_KjU = scheme.getDisabledText_0d7_KjU();
        disabledText = disabledText_0d7_KjU;
        long buttonOutline_0d7_KjU = scheme.getButtonOutline_0d7_KjU();
        buttonOutline = buttonOutline_0d7_KjU;
        long unselectedCheckboxOutline_0d7_KjU = scheme.getUnselectedCheckboxOutline_0d7_KjU();
        unselectedCheckboxOutline = unselectedCheckboxOutline_0d7_KjU;
        long unselectedCheckboxDot_0d7_KjU = scheme.getUnselectedCheckboxDot_0d7_KjU();
        unselectedCheckboxDot = unselectedCheckboxDot_0d7_KjU;
        disabledButtonContainer = scheme.getDisabledButtonContainer_0d7_KjU();
        // These seven colors come from literals, not from scheme, so switching scheme does not
        // change them.
        accent = ColorKt.Color(4278938571L);
        accentLight = ColorKt.Color(4293260031L);
        warning = ColorKt.Color(4283839786L);
        highlight = ColorKt.Color(4294965469L);
        tertiary = ColorKt.Color(4292862952L);
        outlineDark = ColorKt.Color(4283794175L);
        outlineWhite = ColorKt.Color(4284707713L);
        $stable = 8;
    }

    private DefaultColor() {
    }

    /**
     * The three getters here are final and not part of ColorScheme, so they can be reached only
     * through DefaultColor itself.
     */
    public final long getTertiary() {
        return tertiary;
    }

    /**
     * getOutlineLight returns the outlineWhite field, so the getter's name and the field's name
     * differ.
     */
    public final long getOutlineLight() {
        return outlineWhite;
    }

    public final long getOutlineDark() {
        return outlineDark;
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
}
