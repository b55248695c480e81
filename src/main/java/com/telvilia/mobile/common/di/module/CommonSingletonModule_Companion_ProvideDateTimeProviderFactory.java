/*
 * Supplies a DateTimeProvider by delegating to
 * CommonSingletonModule.Companion.provideDateTimeProvider, which takes no dependencies. get() only
 * forwards to the static method, so both paths build the value the same way.
 */
package com.telvilia.mobile.common.di.module;

import com.telvilia.mobile.common.util.DateTimeProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is only recorded as metadata; nothing is cached here, and each get() calls
 * the module again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CommonSingletonModule_Companion_ProvideDateTimeProviderFactory implements Factory<DateTimeProvider> {
  @Override
  public DateTimeProvider get() {
    return provideDateTimeProvider();
  }

  public static DateTimeProvider provideDateTimeProvider() {
    return Preconditions.d(CommonSingletonModule.Companion.provideDateTimeProvider());
  }

  /**
   * INSTANCE is created on first access to InstanceHolder, by Java class-initialisation rules.
   */
  private static final class InstanceHolder {
    static final CommonSingletonModule_Companion_ProvideDateTimeProviderFactory INSTANCE = new CommonSingletonModule_Companion_ProvideDateTimeProviderFactory();
  }
}
