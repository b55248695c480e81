/*
 * Hilt entry point in the activity component, cast from the generated component by
 * Hilt_BestReviewActivity to inject the best-review activity.
 */
package com.telvilia.mobile.domain.review.presentation.view.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = BestReviewActivity.class
)
public interface BestReviewActivity_GeneratedInjector {
  void injectBestReviewActivity(BestReviewActivity bestReviewActivity);
}
