/*
 * Hilt entry point, installed in the fragment component, whose injectCaptionImagePagerFragment
 * fills a CaptionImagePagerFragment's injected fields, including inherited ones.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Generated entry point for the {@link CaptionImagePagerFragment} class. */
@OriginatingElement(
    topLevelClass = CaptionImagePagerFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface CaptionImagePagerFragment_GeneratedInjector {
  void injectCaptionImagePagerFragment(CaptionImagePagerFragment cls);
}
