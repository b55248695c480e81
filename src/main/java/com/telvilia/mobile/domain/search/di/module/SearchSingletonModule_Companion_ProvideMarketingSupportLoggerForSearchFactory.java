/*
 * Builds a MarketingSupportLoggerForSearch for injection: get pulls a FacebookLogger from
 * loggerProvider and hands it to the static proxy. The proxy calls the companion module's provide
 * method and returns that result after passing it through Preconditions.d.
 */
package com.telvilia.mobile.domain.search.di.module;

import com.telvilia.mobile.common.logger.FacebookLogger;
import com.telvilia.mobile.domain.search.monitoring.logger.marketingsupportlogger.MarketingSupportLoggerForSearch;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton scope is recorded only as metadata here. The factory itself stores no logger, so every
 * get call reaches the module method again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SearchSingletonModule_Companion_ProvideMarketingSupportLoggerForSearchFactory implements Factory<MarketingSupportLoggerForSearch> {
  private Provider<FacebookLogger> loggerProvider;

  @Override
  public MarketingSupportLoggerForSearch get() {
    return proxyProvideMarketingSupportLoggerForSearch(loggerProvider.get());
  }

  public static MarketingSupportLoggerForSearch proxyProvideMarketingSupportLoggerForSearch(
      FacebookLogger logger) {
    return Preconditions.d(SearchSingletonModule.Companion.provideMarketingSupportLoggerForSearch(logger));
  }
}
