/*
 * Supplies SplashRemoteIntentBuilderImpl instances to Dagger; get() and newInstance() both end in
 * the class's no-argument constructor.
 */
package com.telvilia.mobile.domain.intro.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SplashRemoteIntentBuilderImpl_Factory implements Factory<SplashRemoteIntentBuilderImpl> {
  @Override
  public SplashRemoteIntentBuilderImpl get() {
    return newInstance();
  }

  /**
   * Takes no dependencies and caches nothing, so each call, whether through get() or made
   * directly, returns a new object.
   */
  public static SplashRemoteIntentBuilderImpl newInstance() {
    return new SplashRemoteIntentBuilderImpl();
  }

  private static final class InstanceHolder {
    static final SplashRemoteIntentBuilderImpl_Factory INSTANCE = new SplashRemoteIntentBuilderImpl_Factory();
  }
}
