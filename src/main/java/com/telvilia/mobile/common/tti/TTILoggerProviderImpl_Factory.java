/*
 * Builds TTILoggerProviderImpl instances for dependency injection, with a fresh instance on every
 * get() call.
 */
package com.telvilia.mobile.common.tti;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TTILoggerProviderImpl_Factory implements Factory<TTILoggerProviderImpl> {
  @Override
  public TTILoggerProviderImpl get() {
    return newInstance();
  }

  public static TTILoggerProviderImpl newInstance() {
    return new TTILoggerProviderImpl();
  }

  /**
   * The shared factory instance is created only when this holder class is first loaded.
   */
  private static final class InstanceHolder {
    static final TTILoggerProviderImpl_Factory INSTANCE = new TTILoggerProviderImpl_Factory();
  }
}
