/*
 * Builds the Material 3 Typography used as the default theme, and passes only three styles:
 * titleLarge, labelLarge and labelMedium. All three use the platform default font family, normal
 * weight and zero letter spacing. Each size is made by passing a Dp value through UiUtilKt.sp with
 * the current Composer, so sizes are worked out inside the composition. The function must be
 * called from composable code, because it opens and closes a replaceable group on the Composer it
 * is given.
 */
package com.telvilia.mobile.paybox.ui.theme;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.SystemFontFamily;
import androidx.compose.ui.unit.Dp;

import com.telvilia.mobile.paybox.ui.util.UiUtilKt;

public final class TypographyKt {
    public static final Typography defaultTypography(Composer composer, int changed) {
        // The group opened here must be closed by endReplaceableGroup before returning. The trace
        // calls are paired the same way, and they run only while tracing is active.
        composer.startReplaceableGroup(1508911346);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1508911346, changed, -1, "com.telvilia.mobile.paybox.ui.theme.DefaultTypography (Typography.kt:11)");
        }
        SystemFontFamily family = FontFamily.Companion.getDefault();
        // labelLarge takes a size of 16 and a line height of 20. labelMedium uses 14 and 17, and
        // titleLarge uses 18 and 21. How these Dp values become sp is decided inside UiUtilKt.sp.
        long largeFontSize = UiUtilKt.sp(Dp.constructor_impl(16), composer, 6);
        FontWeight.Companion fontWeights = FontWeight.Companion;
        FontWeight largeWeight = fontWeights.getNormal();
        long largeLineHeight = UiUtilKt.sp(Dp.constructor_impl(20), composer, 6);
        // This single zero supplies the letter spacing for all three styles.
        float noLetterSpacing = 0;
        long largeLetterSpacing = UiUtilKt.sp(Dp.constructor_impl(noLetterSpacing), composer, 6);
        TextStyle labelLarge = new TextStyle(0L, largeFontSize, largeWeight, null, null, family, null, largeLetterSpacing, null, null, null, 0L, null, null,
                null, null, largeLineHeight, null, 196441, null);
        long mediumFontSize = UiUtilKt.sp(Dp.constructor_impl(14), composer, 6);
        FontWeight mediumWeight = fontWeights.getNormal();
        long mediumLineHeight = UiUtilKt.sp(Dp.constructor_impl(17), composer, 6);
        long mediumLetterSpacing = UiUtilKt.sp(Dp.constructor_impl(noLetterSpacing), composer, 6);
        TextStyle labelMedium = new TextStyle(0L, mediumFontSize, mediumWeight, null, null, family, null, mediumLetterSpacing, null, null, null, 0L, null,
                null, null, null, mediumLineHeight, null, 196441, null);
        long titleFontSize = UiUtilKt.sp(Dp.constructor_impl(18), composer, 6);
        FontWeight titleWeight = fontWeights.getNormal();
        long titleLineHeight = UiUtilKt.sp(Dp.constructor_impl(21), composer, 6);
        long titleLetterSpacing = UiUtilKt.sp(Dp.constructor_impl(noLetterSpacing), composer, 6);
        TextStyle titleLarge = new TextStyle(0L, titleFontSize, titleWeight, null, null, family, null, titleLetterSpacing, null, null, null, 0L, null,
                null, null, null, titleLineHeight, null, 196441, null);
        // Only titleLarge, labelLarge and labelMedium are passed here; every other style slot
        // receives null.
        Typography typography = new Typography(null, null, null, null, null, null, titleLarge, null, null, null, null, null,
                labelLarge, labelMedium, null, 20415, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Closes the group opened at the top. Leaving it out would unbalance the Composer's group
        // stack.
        composer.endReplaceableGroup();
        return typography;
    }
}
