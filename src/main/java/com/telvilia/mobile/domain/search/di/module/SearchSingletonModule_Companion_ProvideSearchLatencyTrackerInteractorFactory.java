/*
 * Creates a SearchLatencyTrackerInteractor from a TTILoggerProvider and a Gson instance. get reads
 * both from their providers and the static proxy forwards them to the companion module method,
 * whose result passes through Preconditions.d.
 */
package com.telvilia.mobile.domain.search.di.module;

import com.telvilia.mobile.common.tti.TTILoggerProvider;
import com.telvilia.mobile.domain.search.monitoring.tti.searchlatency.SearchLatencyTrackerInteractor;
import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.telvilia.mobile.domain.search.di.module.SearchLatencyTracker")
@DaggerGenerated
public final class SearchSingletonModule_Companion_ProvideSearchLatencyTrackerInteractorFactory implements Factory<SearchLatencyTrackerInteractor> {
  private Provider<TTILoggerProvider> loggerProvider;

  private Provider<Gson> gsonProvider;

  @Override
  public SearchLatencyTrackerInteractor get() {
    // The logger provider is queried before the Gson provider because Java evaluates arguments
    // left to right. Neither value is kept, so a later get queries both providers again.
    return proxyProvideSearchLatencyTrackerInteractor(loggerProvider.get(), gsonProvider.get());
  }

  public static SearchLatencyTrackerInteractor proxyProvideSearchLatencyTrackerInteractor(
      TTILoggerProvider loggerProvider, Gson gson) {
    return Preconditions.d(SearchSingletonModule.Companion.provideSearchLatencyTrackerInteractor(loggerProvider, gson));
  }
}
