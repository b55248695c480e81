/*
 * Hilt entry-point interface installed in the activity component; its one method injects the
 * @Inject fields of a ReviewImageFeedActivity instance.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = ReviewImageFeedActivity.class
)
public interface ReviewImageFeedActivity_GeneratedInjector {
  void injectReviewImageFeedActivity(ReviewImageFeedActivity reviewImageFeedActivity);
}
