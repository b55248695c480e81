/*
 * Hilt entry point in the fragment component; Hilt_LiveSimplePlayerFragment casts its component to
 * this type and calls the method below to inject LiveSimplePlayerFragment.
 */
package com.telvilia.mobile.domain.livestream.player.view.simpleplayer;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = LiveSimplePlayerFragment.class
)
public interface LiveSimplePlayerFragment_GeneratedInjector {
  void injectLiveSimplePlayerFragment(LiveSimplePlayerFragment liveSimplePlayerFragment);
}
