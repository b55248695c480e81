/*
 * Supplies one fixed ColorScheme in which each getter returns a static long color set once when
 * the class loads. primary is set by its field initializer and the other fourteen in the static
 * block. There, white serves onPrimary, onError, background and surface, black serves
 * onBackground, and the rest come from packed ARGB literals through ColorKt.Color. The class is
 * package-private and reached through INSTANCE.
 */
package com.telvilia.mobile.paybox.ui.theme;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import org.jetbrains.annotations.NotNull;

final class BaseColors implements ColorScheme {
    @NotNull
    public static final BaseColors INSTANCE = new BaseColors();
    /**
     * DefaultColor and RluxColors copy these values in their own static blocks. Their first use
     * therefore loads this class, and its values flow into theirs.
     */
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
    private static final long primary = ColorKt.Color(4281625343L);
    private static final long subText;
    private static final long surface;
    private static final long unselectedCheckboxDot;
    private static final long unselectedCheckboxOutline;

    private BaseColors() {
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
        // White is read twice: one read is stored for onPrimary and onError, the other for
        // background and surface. Both reads use the same Color.Companion getter.
        Color.Companion companion = Color.Companion;
        long white_0d7_KjU = companion.getWhite_0d7_KjU();
        onPrimary = white_0d7_KjU;
        error = ColorKt.Color(4292945669L);
        onError = white_0d7_KjU;
        long white_0d7_KjU2 = companion.getWhite_0d7_KjU();
        background = white_0d7_KjU2;
        onBackground = companion.getBlack_0d7_KjU();
        surface = white_0d7_KjU2;
        onSurface = ColorKt.Color(4280363830L);
        plainButtonText = ColorKt.Color(4282732379L);
        subText = ColorKt.Color(4285957781L);
        disabledText = ColorKt.Color(4289377728L);
        buttonOutline = ColorKt.Color(4291087829L);
        unselectedCheckboxOutline = ColorKt.Color(4287733419L);
        unselectedCheckboxDot = ColorKt.Color(4293586416L);
        disabledButtonContainer = ColorKt.Color(4294046966L);
    }
}
