/*
 * Hilt entry point in the activity component that Hilt_CaptionImagePagerActivity casts the
 * generated component to, in order to inject the caption image pager activity.
 */
package com.telvilia.mobile.domain.review.presentation.view.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = CaptionImagePagerActivity.class
)
public interface CaptionImagePagerActivity_GeneratedInjector {
  void injectCaptionImagePagerActivity(CaptionImagePagerActivity captionImagePagerActivity);
}
