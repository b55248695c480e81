/*
 * Hilt entry-point interface installed in the fragment component; its one method injects the
 * @Inject fields of a ReviewImageGalleryFragment instance.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ReviewImageGalleryFragment.class
)
public interface ReviewImageGalleryFragment_GeneratedInjector {
  void injectReviewImageGalleryFragment(
      ReviewImageGalleryFragment reviewImageGalleryFragment);
}
