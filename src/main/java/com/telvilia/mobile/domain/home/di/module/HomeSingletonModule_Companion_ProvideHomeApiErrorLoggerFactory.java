/*
 * Supplies the ApiErrorLogger qualified as HomeApiErrorLogger, a singleton-scoped binding with no
 * inputs. get() forwards to the static method, which calls the Companion of HomeSingletonModule
 * and passes the result through Preconditions.d.
 */
package com.telvilia.mobile.domain.home.di.module;

import com.telvilia.mobile.common.logger.internal.ApiErrorLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.telvilia.mobile.domain.home.di.qualifier.HomeApiErrorLogger")
@DaggerGenerated
public final class HomeSingletonModule_Companion_ProvideHomeApiErrorLoggerFactory implements Factory<ApiErrorLogger> {
  @Override
  public ApiErrorLogger get() {
    return provideHomeApiErrorLogger();
  }

  public static ApiErrorLogger provideHomeApiErrorLogger() {
    return Preconditions.d(HomeSingletonModule.Companion.provideHomeApiErrorLogger());
  }

  /**
   * INSTANCE is built once, on first use of this nested class, and shared afterwards.
   */
  private static final class InstanceHolder {
    static final HomeSingletonModule_Companion_ProvideHomeApiErrorLoggerFactory INSTANCE = new HomeSingletonModule_Companion_ProvideHomeApiErrorLoggerFactory();
  }
}
