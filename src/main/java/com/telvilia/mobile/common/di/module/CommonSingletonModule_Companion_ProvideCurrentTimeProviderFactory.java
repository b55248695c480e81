/*
 * Supplies a CurrentTimeProvider by delegating to
 * CommonSingletonModule.Companion.provideCurrentTimeProvider, which takes no dependencies. get()
 * and the static provideCurrentTimeProvider give the same result, and the static form needs no
 * factory instance.
 */
package com.telvilia.mobile.common.di.module;

import com.telvilia.mobile.common.util.file.CurrentTimeProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is only recorded as metadata here: the class caches nothing, so each get()
 * call runs the module method again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CommonSingletonModule_Companion_ProvideCurrentTimeProviderFactory implements Factory<CurrentTimeProvider> {
  @Override
  public CurrentTimeProvider get() {
    return provideCurrentTimeProvider();
  }

  public static CurrentTimeProvider provideCurrentTimeProvider() {
    // The module's result is passed through Preconditions.d before it is returned.
    return Preconditions.d(CommonSingletonModule.Companion.provideCurrentTimeProvider());
  }

  /**
   * Holder idiom: the JVM creates INSTANCE only when InstanceHolder is first touched, so the one
   * shared factory is built lazily without locking.
   */
  private static final class InstanceHolder {
    static final CommonSingletonModule_Companion_ProvideCurrentTimeProviderFactory INSTANCE = new CommonSingletonModule_Companion_ProvideCurrentTimeProviderFactory();
  }
}
