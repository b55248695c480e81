/*
 * Entry point in the fragment component that Hilt_LiveSearchResultFragment casts its component to,
 * then calls to fill in a LiveSearchResultFragment's members.
 */
package com.telvilia.mobile.domain.livestream.search.result;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LiveSearchResultFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LiveSearchResultFragment_GeneratedInjector {
  void injectLiveSearchResultFragment(LiveSearchResultFragment liveSearchResultFragment);
}
