/*
 * Entry-point interface installed in FragmentComponent whose single method injects the fields of a
 * SellerReviewNotificationDetailMvvmFragment.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SellerReviewNotificationDetailMvvmFragment.class
)
@GeneratedEntryPoint
public interface SellerReviewNotificationDetailMvvmFragment_GeneratedInjector {
  void injectSellerReviewNotificationDetailMvvmFragment(
      SellerReviewNotificationDetailMvvmFragment sellerReviewNotificationDetailMvvmFragment);
}
