/*
 * Declares a Hilt entry point in the fragment component. The fragment component uses it to inject
 * dependencies into a RoomAnnouncementFragment instance.
 */
package com.telvilia.mobile.domain.livestream.liveroom.luckydraw;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ FragmentComponent.class})
@OriginatingElement(
    topLevelClass = RoomAnnouncementFragment.class
)
@GeneratedEntryPoint
public interface RoomAnnouncementFragment_GeneratedInjector {
  void injectRoomAnnouncementFragment(RoomAnnouncementFragment roomAnnouncementFragment);
}
