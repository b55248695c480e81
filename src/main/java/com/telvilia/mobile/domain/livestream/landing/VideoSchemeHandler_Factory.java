/*
 * Dagger factory for the video scheme handler. Each get() goes through newInstance, building a new
 * handler around the Provider rather than a resolved value.
 */
package com.telvilia.mobile.domain.livestream.landing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class VideoSchemeHandler_Factory implements Factory<VideoSchemeHandler> {
  private Provider dependencyProvider;

  @Override
  public VideoSchemeHandler get() {
    return newInstance(dependencyProvider);
  }

  public static VideoSchemeHandler newInstance(
      javax.inject.Provider dependencyProvider) {
    return new VideoSchemeHandler(dependencyProvider);
  }
}
