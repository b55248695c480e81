/*
 * Hilt entry point installed in the fragment component; Hilt_LiveCardPlayerFragment casts its
 * component to it and calls its one method to inject LiveCardPlayerFragment.
 */
package com.telvilia.mobile.domain.livestream.player.view.card;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = LiveCardPlayerFragment.class
)
public interface LiveCardPlayerFragment_GeneratedInjector {
  void injectLiveCardPlayerFragment(LiveCardPlayerFragment liveCardPlayerFragment);
}
