/*
 * Hilt entry point installed in FragmentComponent, through which the fragment component injects
 * the fields of a NudgeReviewBottomSheet.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NudgeReviewBottomSheet.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface NudgeReviewBottomSheet_GeneratedInjector {
  /**
   * The caller passes the sheet already typed as NudgeReviewBottomSheet, and its injected fields
   * are filled here.
   */
  void injectNudgeReviewBottomSheet(NudgeReviewBottomSheet unsafeCastedFragment);
}
