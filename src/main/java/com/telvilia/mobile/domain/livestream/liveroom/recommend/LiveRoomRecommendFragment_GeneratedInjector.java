/*
 * Entry point installed in the fragment component. The Hilt base class casts the generated
 * component to this interface and calls its method to inject the fragment.
 */
package com.telvilia.mobile.domain.livestream.liveroom.recommend;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = LiveRoomRecommendFragment.class)
@GeneratedEntryPoint
public interface LiveRoomRecommendFragment_GeneratedInjector {
    // Reached only from injectFragment, which the injectionDone flag limits to one call per
    // fragment.
    void injectLiveRoomRecommendFragment(LiveRoomRecommendFragment liveRoomRecommendFragment);
}
