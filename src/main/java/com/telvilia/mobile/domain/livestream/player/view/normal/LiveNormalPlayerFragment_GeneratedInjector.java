/*
 * Hilt entry point in the fragment component; Hilt_LiveNormalPlayerFragment casts its component to
 * this type and calls the single method below to inject LiveNormalPlayerFragment.
 */
package com.telvilia.mobile.domain.livestream.player.view.normal;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = LiveNormalPlayerFragment.class
)
public interface LiveNormalPlayerFragment_GeneratedInjector {
  void injectLiveNormalPlayerFragment(LiveNormalPlayerFragment liveNormalPlayerFragment);
}
