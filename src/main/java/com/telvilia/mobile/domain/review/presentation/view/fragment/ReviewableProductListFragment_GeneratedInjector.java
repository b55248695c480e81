/*
 * Declares the Hilt entry point installed in FragmentComponent, with ReviewableProductListFragment
 * as its originating class; the component implements injectReviewableProductListFragment to fill
 * that fragment's fields.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
  topLevelClass = ReviewableProductListFragment.class
)
@GeneratedEntryPoint
public interface ReviewableProductListFragment_GeneratedInjector {
  void injectReviewableProductListFragment(
      ReviewableProductListFragment reviewableProductListFragment);
}
