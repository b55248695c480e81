/*
 * Abstracts finding the adapter positions of the first and last visible items in a given
 * RecyclerView, which together bound the range of items to check.
 */
package com.telvilia.mobile.domain.advertising.logger.viewable;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public interface ViewableImpressionLayoutManager {

    int getFirstVisibleItemAdapterPosition(@NotNull RecyclerView recyclerView);

    int getLastVisibleItemAdapterPosition(@NotNull RecyclerView recyclerView);
}
