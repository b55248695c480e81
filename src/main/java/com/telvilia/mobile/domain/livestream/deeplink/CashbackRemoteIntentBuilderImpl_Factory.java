/*
 * Dagger Factory for CashbackRemoteIntentBuilderImpl. It needs no dependencies, so get and the
 * static newInstance both end in a call to its no-argument constructor.
 */
package com.telvilia.mobile.domain.livestream.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CashbackRemoteIntentBuilderImpl_Factory implements Factory<CashbackRemoteIntentBuilderImpl> {
  /**
   * Builds a new object on every call because this factory keeps no cached instance.
   */
  @Override
  public CashbackRemoteIntentBuilderImpl get() {
    return newInstance();
  }

  public static CashbackRemoteIntentBuilderImpl newInstance() {
    return new CashbackRemoteIntentBuilderImpl();
  }

  private static final class InstanceHolder {
    static final CashbackRemoteIntentBuilderImpl_Factory INSTANCE = new CashbackRemoteIntentBuilderImpl_Factory();
  }
}
