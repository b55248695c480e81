/*
 * Hilt entry point installed in FragmentComponent, through which the fragment component injects
 * the fields of a ReviewAlarmHistoryFragment.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ReviewAlarmHistoryFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ReviewAlarmHistoryFragment_GeneratedInjector {
  /**
   * The caller passes the fragment already typed as ReviewAlarmHistoryFragment, and its injected
   * fields are filled here.
   */
  void injectReviewAlarmHistoryFragment(ReviewAlarmHistoryFragment unsafeCastedFragment);
}
