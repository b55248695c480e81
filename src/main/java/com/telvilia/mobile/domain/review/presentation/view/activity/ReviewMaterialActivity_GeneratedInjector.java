/*
 * Declares a Hilt entry point, installed in the activity component, whose one method fills a
 * ReviewMaterialActivity's @Inject fields while the activity is being created.
 */
package com.telvilia.mobile.domain.review.presentation.view.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ReviewMaterialActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ReviewMaterialActivity_GeneratedInjector {
  void injectReviewMaterialActivity(ReviewMaterialActivity reviewMaterialActivity);
}
