/*
 * Hilt entry point installed in FragmentComponent, through which the fragment component injects
 * the fields of a ProductReviewNotificationDetailFragment.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ProductReviewNotificationDetailFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ProductReviewNotificationDetailFragment_GeneratedInjector {
  /**
   * The caller passes the fragment already typed as ProductReviewNotificationDetailFragment, and
   * its injected fields are filled here.
   */
  void injectProductReviewNotificationDetailFragment(
      ProductReviewNotificationDetailFragment unsafeCastedFragment);
}
