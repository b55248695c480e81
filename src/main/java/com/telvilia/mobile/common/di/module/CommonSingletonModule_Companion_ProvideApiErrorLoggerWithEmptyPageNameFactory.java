/*
 * Supplies an ApiErrorLogger from a module method with no parameters, so get() delegates straight
 * to the static method.
 */
package com.telvilia.mobile.common.di.module;

import com.telvilia.mobile.common.logger.internal.ApiErrorLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Recorded as Singleton-scoped, so one logger is shared per component even though each factory
 * get() calls the module again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CommonSingletonModule_Companion_ProvideApiErrorLoggerWithEmptyPageNameFactory implements Factory<ApiErrorLogger> {
  @Override
  public ApiErrorLogger get() {
    return provideApiErrorLoggerWithEmptyPageName();
  }

  public static ApiErrorLogger provideApiErrorLoggerWithEmptyPageName() {
    return Preconditions.d(CommonSingletonModule.Companion.provideApiErrorLoggerWithEmptyPageName());
  }

  /**
   * Holds one stateless factory instance, created on first access.
   */
  private static final class InstanceHolder {
    static final CommonSingletonModule_Companion_ProvideApiErrorLoggerWithEmptyPageNameFactory INSTANCE = new CommonSingletonModule_Companion_ProvideApiErrorLoggerWithEmptyPageNameFactory();
  }
}
