/*
 * Dagger Factory producing LiveRoomRemoteIntentBuilderImpl. Its constructor takes no arguments, so
 * the factory carries no state and simply constructs on demand.
 */
package com.telvilia.mobile.domain.livestream.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LiveRoomRemoteIntentBuilderImpl_Factory implements Factory<LiveRoomRemoteIntentBuilderImpl> {
  /**
   * Delegates to newInstance, so every call creates a new, separate object.
   */
  @Override
  public LiveRoomRemoteIntentBuilderImpl get() {
    return newInstance();
  }

  public static LiveRoomRemoteIntentBuilderImpl newInstance() {
    return new LiveRoomRemoteIntentBuilderImpl();
  }

  private static final class InstanceHolder {
    static final LiveRoomRemoteIntentBuilderImpl_Factory INSTANCE = new LiveRoomRemoteIntentBuilderImpl_Factory();
  }
}
