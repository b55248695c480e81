/*
 * Shows the first of two views and hides the second, skipping either one that is null. It returns
 * the first view so the caller can keep using it, and holds no state of its own.
 */
package com.telvilia.mobile.domain.search.presentation.view.util;

import android.view.View;

import com.telvilia.mobile.foundation.util.view.WidgetUtilKt;

import org.jetbrains.annotations.NotNull;

public final class SearchKeywordViewExtensions {
    @NotNull
    public static final SearchKeywordViewExtensions INSTANCE = new SearchKeywordViewExtensions();

    public static final View applyViewPairState(final View view, View view2) {
        if (view != null) {
            WidgetUtilKt.setVisible(view, true);
        }
        if (view2 != null) {
            WidgetUtilKt.setVisible(view2, false);
        }
        return view;
    }

    private SearchKeywordViewExtensions() {
    }
}
