/*
 * Two operations. resetResultShortcut takes nullable views and may return a nullable one, and
 * updateFixedResultShortcutScrollBehavior takes a non-null SearchResultModel.
 */
package com.telvilia.mobile.domain.search.presentation.view.filter;

import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.domain.search.data.repository.impl.search.SearchResultModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ResultShortcutBehavior {
    @Nullable
    View resetResultShortcut(@Nullable ViewGroup viewGroup, @Nullable View view);

    void updateFixedResultShortcutScrollBehavior(@NotNull SearchResultModel searchResultModel);
}
