/*
 * Dagger Factory that supplies VideoRemoteIntentBuilderImpl by calling its no-argument constructor
 * and carries no state of its own.
 */
package com.telvilia.mobile.domain.livestream.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VideoRemoteIntentBuilderImpl_Factory implements Factory<VideoRemoteIntentBuilderImpl> {
  /**
   * Creates a fresh instance on each call; the factory does not reuse earlier results.
   */
  @Override
  public VideoRemoteIntentBuilderImpl get() {
    return newInstance();
  }

  public static VideoRemoteIntentBuilderImpl newInstance() {
    return new VideoRemoteIntentBuilderImpl();
  }

  private static final class InstanceHolder {
    static final VideoRemoteIntentBuilderImpl_Factory INSTANCE = new VideoRemoteIntentBuilderImpl_Factory();
  }
}
