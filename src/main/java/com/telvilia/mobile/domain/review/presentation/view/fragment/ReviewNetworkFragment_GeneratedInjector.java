/*
 * Hilt entry point in the fragment component that exposes injectReviewNetworkFragment, the call
 * through which ReviewNetworkFragment receives its injected fields.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
   topLevelClass = ReviewNetworkFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface ReviewNetworkFragment_GeneratedInjector {
   void injectReviewNetworkFragment(ReviewNetworkFragment reviewNetworkFragment);
}
