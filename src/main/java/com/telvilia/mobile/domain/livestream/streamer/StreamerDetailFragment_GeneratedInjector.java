/*
 * Hilt entry point installed in the fragment component; the component implements its one method to
 * inject dependencies into a StreamerDetailFragment instance.
 */
package com.telvilia.mobile.domain.livestream.streamer;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = StreamerDetailFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface StreamerDetailFragment_GeneratedInjector {
  void injectStreamerDetailFragment(StreamerDetailFragment streamerDetailFragment);
}
