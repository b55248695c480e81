/*
 * Dagger Factory that supplies FollowListRemoteIntentBuilderImpl by calling its no-argument
 * constructor, so the factory holds no fields or providers.
 */
package com.telvilia.mobile.domain.livestream.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FollowListRemoteIntentBuilderImpl_Factory implements Factory<FollowListRemoteIntentBuilderImpl> {
  /**
   * Returns a fresh instance per call, delegating to newInstance so both entry points build
   * objects the same way.
   */
  @Override
  public FollowListRemoteIntentBuilderImpl get() {
    return newInstance();
  }

  public static FollowListRemoteIntentBuilderImpl newInstance() {
    return new FollowListRemoteIntentBuilderImpl();
  }

  private static final class InstanceHolder {
    static final FollowListRemoteIntentBuilderImpl_Factory INSTANCE = new FollowListRemoteIntentBuilderImpl_Factory();
  }
}
