/*
 * Dagger Factory for GeminiNanoStatusCheckerImpl. It combines a CoroutineDispatcher qualified as
 * IODispatcher, a CrashlyticsWrapper and a GenerativeModelProvider. ScopeMetadata marks the
 * binding as javax.inject.Singleton.
 */
package com.telvilia.mobile.common.util;

import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.telvilia.mobile.common.di.qualifier.IODispatcher")
@DaggerGenerated
public final class GeminiNanoStatusCheckerImpl_Factory implements Factory<GeminiNanoStatusCheckerImpl> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<CrashlyticsWrapper> crashlyticsWrapperProvider;

  private final Provider<GenerativeModelProvider> generativeModelProviderProvider;

  public GeminiNanoStatusCheckerImpl_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CrashlyticsWrapper> crashlyticsWrapperProvider,
      Provider<GenerativeModelProvider> generativeModelProviderProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.crashlyticsWrapperProvider = crashlyticsWrapperProvider;
    this.generativeModelProviderProvider = generativeModelProviderProvider;
  }

  /**
   * This method keeps nothing between calls. Each call reads all three providers in constructor
   * order and builds a new checker, so singleton reuse is left to the component that owns this
   * factory.
   */
  @Override
  public GeminiNanoStatusCheckerImpl get() {
    return newInstance(dispatcherProvider.get(), crashlyticsWrapperProvider.get(), generativeModelProviderProvider.get());
  }

  /**
   * Direct construction path that takes ready dependencies. Argument order must match the
   * GeminiNanoStatusCheckerImpl constructor: dispatcher, crashlytics wrapper, model provider.
   */
  public static GeminiNanoStatusCheckerImpl newInstance(CoroutineDispatcher dispatcher,
      CrashlyticsWrapper crashlyticsWrapper, GenerativeModelProvider generativeModelProvider) {
    return new GeminiNanoStatusCheckerImpl(dispatcher, crashlyticsWrapper, generativeModelProvider);
  }
}
