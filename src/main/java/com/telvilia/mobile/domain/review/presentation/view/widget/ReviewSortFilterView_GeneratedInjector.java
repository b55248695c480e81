/*
 * Hilt entry point installed in the view component; calling injectReviewSortFilterView is how a
 * ReviewSortFilterView instance receives its injected fields from that component.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = ReviewSortFilterView.class)
@InstallIn({ViewComponent.class})
@GeneratedEntryPoint
public interface ReviewSortFilterView_GeneratedInjector {
    void injectReviewSortFilterView(ReviewSortFilterView reviewSortFilterView);
}
