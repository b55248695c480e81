/*
 * Hilt entry point in the activity component whose one method injects a LiveHomeActivity;
 * Hilt_LiveHomeActivity casts its component to this type to inject itself.
 */
package com.telvilia.mobile.domain.livestream.livehome;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(  topLevelClass = LiveHomeActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface LiveHomeActivity_GeneratedInjector {
  void injectLiveHomeActivity(LiveHomeActivity liveHomeActivity);
}
