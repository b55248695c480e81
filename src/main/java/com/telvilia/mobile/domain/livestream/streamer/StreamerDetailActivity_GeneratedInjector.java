/*
 * Hilt entry point installed in the activity component; the component implements its one method to
 * inject dependencies into a StreamerDetailActivity instance.
 */
package com.telvilia.mobile.domain.livestream.streamer;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = StreamerDetailActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface StreamerDetailActivity_GeneratedInjector {
  void injectStreamerDetailActivity(StreamerDetailActivity streamerDetailActivity);
}
