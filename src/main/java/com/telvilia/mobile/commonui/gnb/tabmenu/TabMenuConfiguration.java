/*
 * Supplies the tab types to show, either all of them or those for a given list type, plus the tab
 * menu's theme.
 */
package com.telvilia.mobile.commonui.gnb.tabmenu;

import com.telvilia.mobile.common.module.TabMenuDataSource;
import com.telvilia.mobile.platform.rds.theme.Theme;

import org.jetbrains.annotations.NotNull;

public interface TabMenuConfiguration {

    @NotNull TabType[] getTabTypes();

    @NotNull TabType[] getTabTypes(@NotNull TabMenuDataSource.TabMenuListType showType);

    @NotNull Theme getTabMenuTheme();
}
