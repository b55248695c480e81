/*
 * Dagger Factory producing StreamerDetailRemoteIntentBuilderImpl. The target's constructor takes
 * no arguments, so the factory holds no providers and every instance is built identically.
 */
package com.telvilia.mobile.domain.livestream.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StreamerDetailRemoteIntentBuilderImpl_Factory implements Factory<StreamerDetailRemoteIntentBuilderImpl> {
  /**
   * Each call delegates to newInstance and returns a distinct object, with no caching in this
   * factory.
   */
  @Override
  public StreamerDetailRemoteIntentBuilderImpl get() {
    return newInstance();
  }

  public static StreamerDetailRemoteIntentBuilderImpl newInstance() {
    return new StreamerDetailRemoteIntentBuilderImpl();
  }

  private static final class InstanceHolder {
    static final StreamerDetailRemoteIntentBuilderImpl_Factory INSTANCE = new StreamerDetailRemoteIntentBuilderImpl_Factory();
  }
}
