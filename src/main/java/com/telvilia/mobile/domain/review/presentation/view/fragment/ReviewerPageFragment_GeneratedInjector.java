/*
 * Entry-point interface installed in FragmentComponent whose single method injects the fields of a
 * ReviewerPageFragment.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ReviewerPageFragment.class
)
@GeneratedEntryPoint
public interface ReviewerPageFragment_GeneratedInjector {
  void injectReviewerPageFragment(ReviewerPageFragment reviewerPageFragment);
}
