/*
 * Entry-point interface installed in FragmentComponent whose single method injects the fields of a
 * SellerReviewDetailFragment.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SellerReviewDetailFragment.class
)
@GeneratedEntryPoint
public interface SellerReviewDetailFragment_GeneratedInjector {
  void injectSellerReviewDetailFragment(SellerReviewDetailFragment sellerReviewDetailFragment);
}
