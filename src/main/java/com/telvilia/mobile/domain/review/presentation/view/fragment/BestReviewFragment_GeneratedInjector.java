/*
 * Hilt entry point, installed in the fragment component, through which that component fills the
 * injected fields of a BestReviewFragment via injectBestReviewFragment.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Generated entry point for the {@link BestReviewFragment} class. */
@OriginatingElement(
    topLevelClass = BestReviewFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface BestReviewFragment_GeneratedInjector {
  void injectBestReviewFragment(BestReviewFragment cls);
}
