/*
 * Declares the Hilt entry point, installed in the fragment component, whose single method fills
 * the @Inject fields of a ReviewSmartAttachImageFragment instance.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ReviewSmartAttachImageFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ReviewSmartAttachImageFragment_GeneratedInjector {
  /**
   * The component implements this method; the fragment's Hilt base class calls it to inject
   * itself.
   */
  void injectReviewSmartAttachImageFragment(
      ReviewSmartAttachImageFragment reviewSmartAttachImageFragment);
}
