/*
 * Creates the RxJavaCrashGlobalHandler from a CrashlyticsWrapper. get() fetches the wrapper, and
 * the static method passes it to the module companion and returns the result through
 * Preconditions.d.
 */
package com.telvilia.mobile.common.di.module;

import com.telvilia.mobile.common.malfunction.RxJavaCrashGlobalHandler;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton appears only as scope metadata. get() itself keeps nothing, so each call builds the
 * handler through the module again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CommonSingletonModule_Companion_ProvideRxJavaCrashGlobalHandlerFactory implements Factory<RxJavaCrashGlobalHandler> {
  private Provider<CrashlyticsWrapper> wrapperProvider;

  @Override
  public RxJavaCrashGlobalHandler get() {
    return provideRxJavaCrashGlobalHandler(wrapperProvider.get());
  }

  public static RxJavaCrashGlobalHandler provideRxJavaCrashGlobalHandler(CrashlyticsWrapper wrapper) {
    return Preconditions.d(CommonSingletonModule.Companion.provideRxJavaCrashGlobalHandler(wrapper));
  }
}
