/*
 * Hilt entry point installed in the activity component. The component implements its single method
 * to fill ReviewCommonMvpActivity's injected fields, such as tabMenuHelper.
 */
package com.telvilia.mobile.domain.review.presentation.view.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = ReviewCommonMvpActivity.class
)
public interface ReviewCommonMvpActivity_GeneratedInjector {
  void injectReviewCommonMvpActivity(ReviewCommonMvpActivity reviewCommonMvpActivity);
}
