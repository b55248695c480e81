/*
 * Declares the Hilt entry point on the fragment component. The component's implementation of
 * injectWowCompleteLoadingPageFragment fills the fields of a WowCompleteLoadingPageFragment.
 */
package com.telvilia.mobile.domain.sdp.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WowCompleteLoadingPageFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WowCompleteLoadingPageFragment_GeneratedInjector {
  void injectWowCompleteLoadingPageFragment(WowCompleteLoadingPageFragment wowCompleteLoadingPageFragment);
}
