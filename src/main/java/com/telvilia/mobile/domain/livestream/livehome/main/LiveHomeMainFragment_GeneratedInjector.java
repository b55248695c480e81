/*
 * Entry point installed in the fragment component; the base fragment casts the component to this
 * type to inject a LiveHomeMainFragment once.
 */
package com.telvilia.mobile.domain.livestream.livehome.main;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = LiveHomeMainFragment.class
)
public interface LiveHomeMainFragment_GeneratedInjector {
  void injectLiveHomeMainFragment(LiveHomeMainFragment liveHomeMainFragment);
}
