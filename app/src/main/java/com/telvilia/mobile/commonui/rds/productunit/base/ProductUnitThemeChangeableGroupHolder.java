/*
 * Contract for applying a non-null Theme to an implementing group holder.
 */
package com.telvilia.mobile.commonui.rds.productunit.base;

import com.telvilia.mobile.platform.rds.theme.Theme;

import org.jetbrains.annotations.NotNull;

public interface ProductUnitThemeChangeableGroupHolder {
    void applyTheme(@NotNull Theme theme);
}
