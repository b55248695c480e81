/*
 * Hilt entry point installed in the activity component. Its one method injects the Dagger-provided
 * fields of a LiveRoomActivity.
 */
package com.telvilia.mobile.domain.livestream.liveroom;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = LiveRoomActivity.class
)
public interface LiveRoomActivity_GeneratedInjector {
  void injectLiveRoomActivity(LiveRoomActivity liveRoomActivity);
}
