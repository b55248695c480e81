/*
 * Supplies title-bar settings: an optional title and style, a search-bar flag, and a non-null
 * parent screen name.
 */
package com.telvilia.mobile.domain.mlp.main.view.handler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TitleBarBehavior {

    @Nullable
    String getTitle();

    @Nullable
    String getTitleBarStyle();

    boolean showSearchBar();

    @NotNull
    String getParentScreen();
}
