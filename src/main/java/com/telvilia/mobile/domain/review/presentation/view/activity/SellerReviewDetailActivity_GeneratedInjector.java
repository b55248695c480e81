/*
 * Declares the Hilt entry point, installed in the activity component, through which
 * SellerReviewDetailActivity has its members injected.
 */
package com.telvilia.mobile.domain.review.presentation.view.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = SellerReviewDetailActivity.class
)
public interface SellerReviewDetailActivity_GeneratedInjector {
  void injectSellerReviewDetailActivity(SellerReviewDetailActivity sellerReviewDetailActivity);
}
