/*
 * Entry-point interface installed in FragmentComponent whose single method injects the fields of a
 * ReviewerRankFragment.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ReviewerRankFragment.class
)
@GeneratedEntryPoint
public interface ReviewerRankFragment_GeneratedInjector {
  void injectReviewerRankFragment(ReviewerRankFragment reviewerRankFragment);
}
