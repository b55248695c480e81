/*
 * Creates a SearchLatencyAddImageLoadTrackerInteractor: get obtains a TTILoggerProvider and passes
 * it to the static proxy. The proxy calls the companion module method and returns the result
 * through Preconditions.d.
 */
package com.telvilia.mobile.domain.search.di.module;

import com.telvilia.mobile.common.tti.TTILoggerProvider;
import com.telvilia.mobile.domain.search.monitoring.tti.searchlatency.SearchLatencyAddImageLoadTrackerInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton scope and the SearchLatencyAddImageLoadTracker qualifier are recorded here only as
 * metadata. The factory holds no tracker, so each get call runs the module method afresh with a
 * newly fetched logger provider.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.telvilia.mobile.domain.search.di.module.SearchLatencyAddImageLoadTracker")
@DaggerGenerated
public final class SearchSingletonModule_Companion_ProvideSearchLatencyAddImageLoadTrackerInteractorFactory implements Factory<SearchLatencyAddImageLoadTrackerInteractor> {
  private Provider<TTILoggerProvider> loggerProvider;

  @Override
  public SearchLatencyAddImageLoadTrackerInteractor get() {
    return proxyProvideSearchLatencyAddImageLoadTrackerInteractor(loggerProvider.get());
  }

  public static SearchLatencyAddImageLoadTrackerInteractor proxyProvideSearchLatencyAddImageLoadTrackerInteractor(
      TTILoggerProvider loggerProvider) {
    return Preconditions.d(SearchSingletonModule.Companion.provideSearchLatencyAddImageLoadTrackerInteractor(loggerProvider));
  }
}
