/*
 * Dagger factory for NoHitLoggerImpl that holds a provider for SearchTrackingLogger and resolves
 * it on each get call.
 */
package com.telvilia.mobile.domain.search.monitoring.logger.nohit;

import com.telvilia.mobile.domain.search.monitoring.logger.search.SearchTrackingLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NoHitLoggerImpl_Factory implements Factory<NoHitLoggerImpl> {
  private final Provider<SearchTrackingLogger> trackingLoggerProvider;

  public NoHitLoggerImpl_Factory(Provider<SearchTrackingLogger> trackingLoggerProvider) {
    this.trackingLoggerProvider = trackingLoggerProvider;
  }

  @Override
  public NoHitLoggerImpl get() {
    // The provider is queried on every get, so each call builds a new NoHitLoggerImpl wired to
    // whatever tracking logger the provider returns at that moment.
    return newInstance(trackingLoggerProvider.get());
  }

  public static NoHitLoggerImpl newInstance(SearchTrackingLogger trackingLogger) {
    return new NoHitLoggerImpl(trackingLogger);
  }
}
