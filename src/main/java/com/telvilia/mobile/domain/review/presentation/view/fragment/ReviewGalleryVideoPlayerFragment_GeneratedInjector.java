/*
 * Declares the Hilt entry point in the fragment component whose single method injects the fields
 * of a ReviewGalleryVideoPlayerFragment instance.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ReviewGalleryVideoPlayerFragment.class
)
@GeneratedEntryPoint
public interface ReviewGalleryVideoPlayerFragment_GeneratedInjector {
  void injectReviewGalleryVideoPlayerFragment(
      ReviewGalleryVideoPlayerFragment reviewGalleryVideoPlayerFragment);
}
