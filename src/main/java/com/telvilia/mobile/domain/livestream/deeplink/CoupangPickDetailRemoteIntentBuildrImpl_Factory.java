/*
 * Dagger Factory for the type it is parameterized with. That type takes no constructor arguments,
 * so there are no providers to hold, and every get call delegates to newInstance.
 */
package com.telvilia.mobile.domain.livestream.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoupangPickDetailRemoteIntentBuildrImpl_Factory implements Factory<CoupangPickDetailRemoteIntentBuildrImpl> {
  /**
   * Each call yields a separate instance; nothing here caches or shares the result.
   */
  @Override
  public CoupangPickDetailRemoteIntentBuildrImpl get() {
    return newInstance();
  }

  public static CoupangPickDetailRemoteIntentBuildrImpl newInstance() {
    return new CoupangPickDetailRemoteIntentBuildrImpl();
  }

  private static final class InstanceHolder {
    static final CoupangPickDetailRemoteIntentBuildrImpl_Factory INSTANCE = new CoupangPickDetailRemoteIntentBuildrImpl_Factory();
  }
}
