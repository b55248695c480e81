/*
 * Supplies the remote intent builder implementation to Dagger: get delegates to newInstance, which
 * calls the no-argument constructor on every call, so the factory keeps no state between calls.
 */
package com.telvilia.mobile.domain.loyalty.intentbuilder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoyaltyWebViewRemoteIntentBuilderImpl_Factory implements Factory<LoyaltyWebViewRemoteIntentBuilderImpl> {
  @Override
  public LoyaltyWebViewRemoteIntentBuilderImpl get() {
    return newInstance();
  }

  public static LoyaltyWebViewRemoteIntentBuilderImpl newInstance() {
    return new LoyaltyWebViewRemoteIntentBuilderImpl();
  }

  /**
   * Holds one shared factory that is created when the holder class is first initialized, which the
   * JVM runs once.
   */
  private static final class InstanceHolder {
    static final LoyaltyWebViewRemoteIntentBuilderImpl_Factory INSTANCE = new LoyaltyWebViewRemoteIntentBuilderImpl_Factory();
  }
}
