/*
 * Entry point installed in Hilt's FragmentComponent that lets the component inject the fields of a
 * ReviewMediaGalleryFragment, which OriginatingElement ties it to.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ReviewMediaGalleryFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ReviewMediaGalleryFragment_GeneratedInjector {
  void injectReviewMediaGalleryFragment(ReviewMediaGalleryFragment reviewMediaGalleryFragment);
}
