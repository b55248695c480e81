/*
 * Declares a query for the tab menu's top offset and a callback for when the tab menu view is
 * shown.
 */
package com.telvilia.mobile.common.wrapper;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public interface HorizontalChipFilterWrapper {
    int getTabMenuTop();

    void onTabMenuShowed(@NotNull View tabMenuView);
}
