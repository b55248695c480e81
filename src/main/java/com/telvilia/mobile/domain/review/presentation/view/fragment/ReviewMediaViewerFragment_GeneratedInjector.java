/*
 * Hilt entry point in the fragment component that exposes injectReviewMediaViewerFragment, the
 * call through which ReviewMediaViewerFragment receives its injected fields.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
   topLevelClass = ReviewMediaViewerFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface ReviewMediaViewerFragment_GeneratedInjector {
   void injectReviewMediaViewerFragment(ReviewMediaViewerFragment reviewMediaViewerFragment);
}
