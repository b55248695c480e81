/*
 * Declares the entry point through which Hilt's activity component injects the fields of
 * ReviewContentInputActivity.
 */
package com.telvilia.mobile.domain.review.presentation.view.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ReviewContentInputActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ReviewContentInputActivity_GeneratedInjector {
  /**
   * Called with the activity instance to fill its injected members.
   */
  void injectReviewContentInputActivity(ReviewContentInputActivity reviewContentInputActivity);
}
