/*
 * Contract that turns a message box's Size, Theme and state-keyed appearance and colour inputs
 * into concrete paddings, corner radii, icon and text sizes, and per-state colour lists. Every
 * float method takes a Context and a Size; only the corner radius also needs a Theme. The colour
 * methods take two StateList inputs and return a StateList of Integer colours, which lets the
 * colour vary by view state.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.messagebox;

import android.content.Context;

import com.telvilia.mobile.platform.rds.openplatform.component.foundation.StateList;
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Size;
import com.telvilia.mobile.platform.rds.theme.Theme;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MessageBoxStyleConvertor {
    float figureHorizontalPaddingOut(@NotNull Context context, @NotNull Size size);

    float figureVerticalPaddingOut(@NotNull Context context, @NotNull Size size);

    @NotNull
    StateList<Integer> figureBackgroundColorOut(@NotNull Context context, @NotNull StateList<?> appearance, @NotNull StateList<?> color);

    /**
     * Unlike the colour methods, this one requires a non-null Theme.
     */
    float figureBackgroundCornerRadius(@NotNull Context context, @NotNull Size size, @NotNull Theme theme);

    @NotNull
    StateList<Integer> figureIconTintColorOut(@NotNull Context context, @NotNull StateList<?> appearance, @NotNull StateList<?> color, @Nullable Theme theme);

    @NotNull
    StateList<Integer> figureTextColorOut(@NotNull Context context, @NotNull StateList<?> appearance, @NotNull StateList<?> color, @Nullable Theme theme);

    float figureStartIconSizeOut(@NotNull Context context, @NotNull Size size);

    float figureEndIconSizeOut(@NotNull Context context, @NotNull Size size);

    float figureContentTextSizeOut(@NotNull Context context, @NotNull Size size);

    /**
     * Returns a line height for the content text, sized per Size step like
     * figureContentTextSizeOut.
     */
    float figureContentLineHeightOut(@NotNull Context context, @NotNull Size size);
}
