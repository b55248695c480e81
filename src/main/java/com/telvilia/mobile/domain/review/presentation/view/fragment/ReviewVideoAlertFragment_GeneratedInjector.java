/*
 * Declares the entry point, installed in the fragment component, through which that component
 * injects the fields of a ReviewVideoAlertFragment.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ReviewVideoAlertFragment.class
)
public interface ReviewVideoAlertFragment_GeneratedInjector {
  void injectReviewVideoAlertFragment(ReviewVideoAlertFragment reviewVideoAlertFragment);
}
