/*
 * Dagger Factory for LiveHomeRemoteIntentBuilderImpl. With no dependencies to inject, get and
 * newInstance both reduce to a plain constructor call.
 */
package com.telvilia.mobile.domain.livestream.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LiveHomeRemoteIntentBuilderImpl_Factory implements Factory<LiveHomeRemoteIntentBuilderImpl> {
  /**
   * No caching happens here, so two get calls return two distinct objects.
   */
  @Override
  public LiveHomeRemoteIntentBuilderImpl get() {
    return newInstance();
  }

  public static LiveHomeRemoteIntentBuilderImpl newInstance() {
    return new LiveHomeRemoteIntentBuilderImpl();
  }

  private static final class InstanceHolder {
    static final LiveHomeRemoteIntentBuilderImpl_Factory INSTANCE = new LiveHomeRemoteIntentBuilderImpl_Factory();
  }
}
