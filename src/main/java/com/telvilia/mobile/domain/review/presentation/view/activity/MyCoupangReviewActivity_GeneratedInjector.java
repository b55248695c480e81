/*
 * Hilt entry point installed in the activity component. The component implements its single method
 * to fill MyCoupangReviewActivity's injected fields before the activity's own onCreate body runs.
 */
package com.telvilia.mobile.domain.review.presentation.view.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = MyCoupangReviewActivity.class
)
public interface MyCoupangReviewActivity_GeneratedInjector {
  void injectMyCoupangReviewActivity(MyCoupangReviewActivity myCoupangReviewActivity);
}
