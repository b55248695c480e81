/*
 * Dagger factory for FallbackDefaultLocaleProviderImpl. With no dependencies to resolve, get()
 * simply delegates to newInstance(), creating a new instance per call.
 */
package com.telvilia.mobile.config;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FallbackDefaultLocaleProviderImpl_Factory implements Factory<FallbackDefaultLocaleProviderImpl> {
  @Override
  public FallbackDefaultLocaleProviderImpl get() {
    return newInstance();
  }

  public static FallbackDefaultLocaleProviderImpl newInstance() {
    return new FallbackDefaultLocaleProviderImpl();
  }

  private static final class InstanceHolder {
    /**
     * Holder idiom: this single factory is created by the JVM only when InstanceHolder is first
     * accessed.
     */
    static final FallbackDefaultLocaleProviderImpl_Factory INSTANCE = new FallbackDefaultLocaleProviderImpl_Factory();
  }
}
