/*
 * Hilt entry point installed in the activity component. The component implements its single method
 * to fill ReviewCaptionImageListActivity's injected fields when Hilt injects that activity.
 */
package com.telvilia.mobile.domain.review.presentation.view.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = ReviewCaptionImageListActivity.class
)
public interface ReviewCaptionImageListActivity_GeneratedInjector {
  void injectReviewCaptionImageListActivity(
      ReviewCaptionImageListActivity reviewCaptionImageListActivity);
}
