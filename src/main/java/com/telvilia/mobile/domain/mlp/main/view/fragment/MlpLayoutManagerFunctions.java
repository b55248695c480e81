/*
 * Subset of RecyclerView layout-manager operations: visible-position lookups, view lookup by
 * position, item and header counts, and plain, offset and smooth scrolling.
 */
package com.telvilia.mobile.domain.mlp.main.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MlpLayoutManagerFunctions {
    int findFirstCompletelyVisibleItemPosition();

    int findFirstVisibleItemPosition();

    int findLastCompletelyVisibleItemPosition();

    int findLastVisibleItemPosition();

    /**
     * Nullable, so callers must handle the case where there is no view for the position.
     */
    @Nullable
    View findViewByPosition(int position);

    int getHeaderViewsCount();

    int getItemCount();

    void scrollToPosition(int position);

    void scrollToPositionWithOffset(int position, int offset);

    void startSmoothScroll(@NotNull RecyclerView.SmoothScroller smoothScroller);
}
