/*
 * Entry point in the fragment component that Hilt_LiveCreatorResultFragment casts its component
 * to, then calls to fill in a LiveCreatorResultFragment's members.
 */
package com.telvilia.mobile.domain.livestream.search.result;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LiveCreatorResultFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LiveCreatorResultFragment_GeneratedInjector {
  void injectLiveCreatorResultFragment(LiveCreatorResultFragment liveCreatorResultFragment);
}
