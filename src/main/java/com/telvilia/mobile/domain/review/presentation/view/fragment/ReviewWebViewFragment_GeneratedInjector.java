/*
 * Declares the Hilt entry point installed in FragmentComponent; the component implements
 * injectReviewWebViewFragment to fill the fragment's injected fields.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
  topLevelClass = ReviewWebViewFragment.class
)
@GeneratedEntryPoint
public interface ReviewWebViewFragment_GeneratedInjector {
  void injectReviewWebViewFragment(ReviewWebViewFragment reviewWebViewFragment);
}
