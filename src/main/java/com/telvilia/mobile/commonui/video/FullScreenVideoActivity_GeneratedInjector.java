/*
 * Entry point in the activity-scoped Hilt component whose method injects FullScreenVideoActivity's
 * members. Hilt_FullScreenVideoActivity casts the component to this interface to perform the
 * injection.
 */
package com.telvilia.mobile.commonui.video;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FullScreenVideoActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface FullScreenVideoActivity_GeneratedInjector {
  void injectFullScreenVideoActivity(FullScreenVideoActivity fullScreenVideoActivity);
}
