/*
 * Dagger factory that builds a new FallbackLoggerImpl on each get() call, because the logger needs
 * no dependencies.
 */
package com.telvilia.mobile.domain.startup.splash.model.interactor.logger;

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
public final class FallbackLoggerImpl_Factory implements Factory<FallbackLoggerImpl> {
  @Override
  public FallbackLoggerImpl get() {
    return newInstance();
  }

  public static FallbackLoggerImpl newInstance() {
    return new FallbackLoggerImpl();
  }

  // Holds one shared factory instance, created lazily the first time the holder class is accessed.
  private static final class InstanceHolder {
    static final FallbackLoggerImpl_Factory INSTANCE = new FallbackLoggerImpl_Factory();
  }
}
