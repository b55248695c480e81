/*
 * Contract that records tracking for an optional last list page key.
 */
package com.telvilia.mobile.domain.recentlyviewed.interactor;

import org.jetbrains.annotations.Nullable;

public interface RecentlyViewedTracking {

    void recordTracking(@Nullable String lastListPageKey);
}
