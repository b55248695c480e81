/*
 * Dagger factory for the intent builder implementation. The builder needs no dependencies, so get
 * simply calls the static newInstance, and every call returns a new, unscoped object.
 */
package com.telvilia.mobile.domain.eats.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EatsInCoupangRemoteIntentBuilderImpl_Factory implements Factory<EatsInCoupangRemoteIntentBuilderImpl> {
  @Override
  public EatsInCoupangRemoteIntentBuilderImpl get() {
    return newInstance();
  }

  public static EatsInCoupangRemoteIntentBuilderImpl newInstance() {
    return new EatsInCoupangRemoteIntentBuilderImpl();
  }

  /**
   * Holder idiom: the JVM builds this single factory only when the nested class is first touched.
   */
  private static final class InstanceHolder {
    static final EatsInCoupangRemoteIntentBuilderImpl_Factory INSTANCE = new EatsInCoupangRemoteIntentBuilderImpl_Factory();
  }
}
