/*
 * Callbacks that a swipe handler invokes on a RecyclerView row while it is being swiped, when the
 * swipe ends, and when the row is deleted.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public interface SwipeListener {
    void onDeleted(@NotNull RecyclerView.ViewHolder v);

    void onSwiping(@NotNull RecyclerView.ViewHolder v);

    void onSwipeEnd(@NotNull RecyclerView.ViewHolder v);
}
