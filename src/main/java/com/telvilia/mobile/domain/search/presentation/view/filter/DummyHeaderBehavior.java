/*
 * Contract for updating a dummy header's top margin from a GuidedSearchBar, a ViewGroup and three
 * views, all nullable, plus a boolean flag.
 */
package com.telvilia.mobile.domain.search.presentation.view.filter;

import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.domain.search.presentation.view.filter.guidedsearchbar.GuidedSearchBar;

import org.jetbrains.annotations.Nullable;

public interface DummyHeaderBehavior {
    void updateDummyHeaderTopMargin(@Nullable GuidedSearchBar guidedSearchBar, @Nullable ViewGroup viewGroup, @Nullable View firstView, @Nullable View secondView, @Nullable View thirdView, boolean flag);
}
