/*
 * Describes one item tracked for viewability: its parent and view, an updatable viewed-log string,
 * an optional list of covering views, and a way to schedule a delayed action with a given delay.
 */
package com.telvilia.mobile.domain.advertising.logger.viewable;

import android.view.View;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface VisibleItemInfo {

    @NotNull View getParent();

    @NotNull View getView();

    @NotNull String getViewedLog();

    void updateViewedLog(@NotNull String newState);

    @Nullable List<View> getCoverViewList();

    void updateParent(@NotNull View newState);

    void updateCoverViewList(@Nullable List<? extends View> newState);

    void weakDelay(@NotNull VisibleItemAction action, long delay);
}
