/*
 * Dagger factory for VideoPlayerProvider, which takes no dependencies: get delegates to
 * newInstance, so every call returns a new provider, and a nested holder keeps one shared factory
 * object.
 */
package com.telvilia.mobile.domain.advertising.dco;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VideoPlayerProvider_Factory implements Factory<VideoPlayerProvider> {
  @Override
  public VideoPlayerProvider get() {
    return newInstance();
  }

  public static VideoPlayerProvider newInstance() {
    return new VideoPlayerProvider();
  }

  // The JVM creates INSTANCE only when this nested class is first accessed.
  private static final class InstanceHolder {
    static final VideoPlayerProvider_Factory INSTANCE = new VideoPlayerProvider_Factory();
  }
}
