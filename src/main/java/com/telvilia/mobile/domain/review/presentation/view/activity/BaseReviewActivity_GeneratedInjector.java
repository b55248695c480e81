/*
 * Hilt entry point installed in the activity component; the generated component implements it, so
 * Hilt_BaseReviewActivity.inject can cast the component and fill the activity's @Inject fields.
 */
package com.telvilia.mobile.domain.review.presentation.view.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = BaseReviewActivity.class
)
public interface BaseReviewActivity_GeneratedInjector {
  void injectBaseReviewActivity(BaseReviewActivity baseReviewActivity);
}
