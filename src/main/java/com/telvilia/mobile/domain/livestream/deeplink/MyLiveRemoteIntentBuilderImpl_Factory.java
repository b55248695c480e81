/*
 * Dagger Factory that builds MyLiveRemoteIntentBuilderImpl through its no-argument constructor and
 * keeps no dependencies of its own.
 */
package com.telvilia.mobile.domain.livestream.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyLiveRemoteIntentBuilderImpl_Factory implements Factory<MyLiveRemoteIntentBuilderImpl> {
  /**
   * Returns a fresh object each time by delegating to newInstance, with nothing cached between
   * calls.
   */
  @Override
  public MyLiveRemoteIntentBuilderImpl get() {
    return newInstance();
  }

  public static MyLiveRemoteIntentBuilderImpl newInstance() {
    return new MyLiveRemoteIntentBuilderImpl();
  }

  private static final class InstanceHolder {
    static final MyLiveRemoteIntentBuilderImpl_Factory INSTANCE = new MyLiveRemoteIntentBuilderImpl_Factory();
  }
}
