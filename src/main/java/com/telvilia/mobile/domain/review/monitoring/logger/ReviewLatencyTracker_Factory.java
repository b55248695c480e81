/*
 * Dagger factory that builds a ReviewLatencyTracker from a TTILoggerProvider obtained through a
 * provider.
 */
package com.telvilia.mobile.domain.review.monitoring.logger;

import com.telvilia.mobile.common.tti.TTILoggerProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReviewLatencyTracker_Factory implements Factory<ReviewLatencyTracker> {
  // The provider is queried only in get(), so each tracker receives whatever TTILoggerProvider the
  // binding supplies at that moment, fresh or shared.
  private Provider<TTILoggerProvider> ttiLoggerProvider;

  public ReviewLatencyTracker_Factory(Provider<TTILoggerProvider> ttiLoggerProvider) {
    this.ttiLoggerProvider = ttiLoggerProvider;
  }

  @Override
  public ReviewLatencyTracker get() {
    return newInstance(ttiLoggerProvider.get());
  }

  // Builds the tracker from a ready value without going through the provider.
  public static ReviewLatencyTracker newInstance(TTILoggerProvider ttiLoggerProvider) {
    return new ReviewLatencyTracker(ttiLoggerProvider);
  }
}
