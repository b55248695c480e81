/*
 * Dagger factory for EGiftCheckOutUrlParamsBuilderImpl, which needs no dependencies. get()
 * delegates to newInstance(), so each call builds a new object, and InstanceHolder keeps one
 * shared factory instance.
 */
package com.telvilia.mobile.domain.sdp.util.url;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EGiftCheckOutUrlParamsBuilderImpl_Factory implements Factory<EGiftCheckOutUrlParamsBuilderImpl> {
  @Override
  public EGiftCheckOutUrlParamsBuilderImpl get() {
    return newInstance();
  }

  public static EGiftCheckOutUrlParamsBuilderImpl newInstance() {
    return new EGiftCheckOutUrlParamsBuilderImpl();
  }

  /**
   * The JVM initializes this holder class lazily, so INSTANCE is created on first access without
   * explicit locking.
   */
  private static final class InstanceHolder {
    static final EGiftCheckOutUrlParamsBuilderImpl_Factory INSTANCE = new EGiftCheckOutUrlParamsBuilderImpl_Factory();
  }
}
