/*
 * Hilt entry point installed in the ViewComponent, through which a ReviewDetailPagerView receives
 * field injection via injectReviewDetailPagerView.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ReviewDetailPagerView.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface ReviewDetailPagerView_GeneratedInjector {
  void injectReviewDetailPagerView(ReviewDetailPagerView reviewDetailPagerView);
}
