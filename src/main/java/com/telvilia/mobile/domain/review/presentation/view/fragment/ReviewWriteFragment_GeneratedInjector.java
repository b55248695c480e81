/*
 * Declares the Hilt entry point installed in FragmentComponent; the component implements
 * injectReviewWriteFragment to fill that fragment's injected fields.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
  topLevelClass = ReviewWriteFragment.class
)
@GeneratedEntryPoint
public interface ReviewWriteFragment_GeneratedInjector {
  void injectReviewWriteFragment(ReviewWriteFragment reviewWriteFragment);
}
