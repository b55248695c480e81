/*
 * Dagger factory for EpochSecondProviderImpl, which takes no dependencies. Both get() and
 * newInstance simply construct a fresh instance on every call.
 */
package com.telvilia.mobile.domain.home.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EpochSecondProviderImpl_Factory implements Factory<EpochSecondProviderImpl> {
  @Override
  public EpochSecondProviderImpl get() {
    return newInstance();
  }

  public static EpochSecondProviderImpl newInstance() {
    return new EpochSecondProviderImpl();
  }

  // Holds the single shared factory. The JVM builds INSTANCE only when this holder class is first
  // accessed.
  private static final class InstanceHolder {
    static final EpochSecondProviderImpl_Factory INSTANCE = new EpochSecondProviderImpl_Factory();
  }
}
