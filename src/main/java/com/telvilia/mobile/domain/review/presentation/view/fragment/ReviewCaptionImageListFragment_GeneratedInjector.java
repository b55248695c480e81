/*
 * Hilt entry point installed in FragmentComponent, through which the fragment component injects
 * the fields of a ReviewCaptionImageListFragment.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ReviewCaptionImageListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ReviewCaptionImageListFragment_GeneratedInjector {
  /**
   * The caller passes the fragment already typed as ReviewCaptionImageListFragment, and this fills
   * its referrerStore and commonViewTypeStore fields.
   */
  void injectReviewCaptionImageListFragment(
      ReviewCaptionImageListFragment unsafeCastedFragment);
}
