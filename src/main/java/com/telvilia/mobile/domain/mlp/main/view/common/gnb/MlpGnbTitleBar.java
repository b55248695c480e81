/*
 * Defines a title bar that shows a title and cart badge, holds a landing scheme and page name, and
 * recolours itself by translucency level. DefaultImpls offers static fallbacks that take the bar
 * as their first argument. Its updateTranslucentLevel turns the level into a colour and hands it
 * back through onChangeColorForTranslucentLevel.
 */
package com.telvilia.mobile.domain.mlp.main.view.common.gnb;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.ColorInt;

import com.telvilia.mobile.commonui.widget.WidgetUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MlpGnbTitleBar {
    @NotNull
    View getView();

    void setTitle(@Nullable String title);

    void updateCartBadge(long count);

    void setLandingScheme(@Nullable String scheme);

    void setPageName(@Nullable String pageName);

    void onChangeColorForTranslucentLevel(@ColorInt int color);

    void updateTranslucentLevel(float level);

    public static final class DefaultImpls {
        private static float lerp(@NotNull MlpGnbTitleBar titleBar, float from, float to, float ratio) {
            return from + (to - from) * ratio;
        }

        // Blends two colours component-wise in HSV space.
        private static int blendColorHsv(@NotNull MlpGnbTitleBar titleBar, int fromColor, int toColor, float ratio) {
            float[] fromHsv = new float[3];
            float[] toHsv = new float[3];
            Color.colorToHSV(fromColor, fromHsv);
            Color.colorToHSV(toColor, toHsv);
            for (int i = 0; i < 3; i++) {
                // Results overwrite toHsv in place, and each slot is read before it is replaced.
                // Example: #111111 has V≈0.067 and white has V=1, so ratio 0.5 gives V≈0.533,
                // about #888888.
                toHsv[i] = lerp(titleBar, fromHsv[i], toHsv[i], ratio);
            }
            return Color.HSVToColor(toHsv);
        }

        public static void updateTranslucentLevel(@NotNull MlpGnbTitleBar titleBar, float level) {
            // The level is used unclamped as the blend ratio: 0 gives the colour parsed from
            // #111111, and 1 gives -1, which as ARGB is opaque white.
            titleBar.onChangeColorForTranslucentLevel(blendColorHsv(titleBar, WidgetUtil.parseColorOrDefault("#111111", -16777216), -1, level));
        }

        // Default implementations below do nothing.
        public static void setLandingScheme(@NotNull MlpGnbTitleBar titleBar, String scheme) {
        }

        public static void setPageName(@NotNull MlpGnbTitleBar titleBar, String pageName) {
        }

        public static void updateCartBadge(@NotNull MlpGnbTitleBar titleBar, long count) {
        }
    }
}
