/*
 * Declares a Hilt entry point installed in the fragment component. The component uses it to inject
 * dependencies into a RoomInteractionAnnouncementFragment instance passed as the only argument.
 */
package com.telvilia.mobile.domain.livestream.liveroom.luckydraw;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ FragmentComponent.class})
@OriginatingElement(
    topLevelClass = RoomInteractionAnnouncementFragment.class
)
@GeneratedEntryPoint
public interface RoomInteractionAnnouncementFragment_GeneratedInjector {
  void injectRoomInteractionAnnouncementFragment(
      RoomInteractionAnnouncementFragment roomInteractionAnnouncementFragment);
}
