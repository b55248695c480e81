/*
 * Supplies a RecyclerView, or null when none is available.
 */
package com.telvilia.mobile.domain.advertising.logger.viewable;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.Nullable;

public interface RecyclerViewProvider {
    @Nullable RecyclerView getRecyclerView();
}
