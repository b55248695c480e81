/*
 * Hilt entry point installed in the activity component. The component implements its single method
 * to fill ReviewAlarmHistoryActivity's injected fields, including memberManager.
 */
package com.telvilia.mobile.domain.review.presentation.view.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = ReviewAlarmHistoryActivity.class
)
public interface ReviewAlarmHistoryActivity_GeneratedInjector {
  void injectReviewAlarmHistoryActivity(ReviewAlarmHistoryActivity reviewAlarmHistoryActivity);
}
