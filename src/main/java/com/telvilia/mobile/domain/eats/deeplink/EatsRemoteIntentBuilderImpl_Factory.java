/*
 * Dagger factory for the remote intent builder implementation. The builder has no constructor
 * arguments, so get forwards to newInstance and each call yields a fresh instance.
 */
package com.telvilia.mobile.domain.eats.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EatsRemoteIntentBuilderImpl_Factory implements Factory<EatsRemoteIntentBuilderImpl> {
  @Override
  public EatsRemoteIntentBuilderImpl get() {
    return newInstance();
  }

  public static EatsRemoteIntentBuilderImpl newInstance() {
    return new EatsRemoteIntentBuilderImpl();
  }

  /**
   * INSTANCE is created once, lazily, on first access to this holder class.
   */
  private static final class InstanceHolder {
    static final EatsRemoteIntentBuilderImpl_Factory INSTANCE = new EatsRemoteIntentBuilderImpl_Factory();
  }
}
