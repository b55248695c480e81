/*
 * Dagger Factory for LiveSearchRemoteIntentBuilderImpl. The target has a no-argument constructor,
 * so get and the static newInstance share one construction path and need no injected providers.
 */
package com.telvilia.mobile.domain.livestream.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LiveSearchRemoteIntentBuilderImpl_Factory implements Factory<LiveSearchRemoteIntentBuilderImpl> {
  /**
   * A new instance is created on each call; this factory stores no result.
   */
  @Override
  public LiveSearchRemoteIntentBuilderImpl get() {
    return newInstance();
  }

  public static LiveSearchRemoteIntentBuilderImpl newInstance() {
    return new LiveSearchRemoteIntentBuilderImpl();
  }

  private static final class InstanceHolder {
    static final LiveSearchRemoteIntentBuilderImpl_Factory INSTANCE = new LiveSearchRemoteIntentBuilderImpl_Factory();
  }
}
