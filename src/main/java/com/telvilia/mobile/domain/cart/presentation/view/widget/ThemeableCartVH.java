/*
 * Contract for cart view holders that re-apply a theme after a section is bound, receiving the
 * bound item and both its absolute and local index.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget;

import com.telvilia.mobile.common.theme.ThemeableView;
import com.telvilia.mobile.platform.rds.theme.Theme;

import org.jetbrains.annotations.NotNull;

public interface ThemeableCartVH<T> extends ThemeableView {

    void applyThemeAfterBindSection(@NotNull Theme theme, T item, int absoluteIndex, int localIndex);

    final class DefaultImpls {
        @NotNull
        public static Theme getTheme(ThemeableCartVH view) {
            return ThemeableView.DefaultImpls.getTheme(view);
        }
    }
}
