/*
 * Declares a Hilt entry point installed in the fragment component. The component calls it to
 * inject dependencies into a RoomLuckyDrawFragment instance.
 */
package com.telvilia.mobile.domain.livestream.liveroom.luckydraw;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ FragmentComponent.class})
@OriginatingElement(
    topLevelClass = RoomLuckyDrawFragment.class
)
@GeneratedEntryPoint
public interface RoomLuckyDrawFragment_GeneratedInjector {
  void injectRoomLuckyDrawFragment(RoomLuckyDrawFragment roomLuckyDrawFragment);
}
