/*
 * Dagger Factory for SearchAvailabilityValidatorImpl: get pulls an AvailabilityLogger from
 * loggerProvider and passes it to newInstance, which calls the constructor directly.
 */
package com.telvilia.mobile.domain.search.monitoring.logger;

import com.telvilia.mobile.common.logger.AvailabilityLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchAvailabilityValidatorImpl_Factory implements Factory<SearchAvailabilityValidatorImpl> {
  private Provider<AvailabilityLogger> loggerProvider;

  @Override
  public SearchAvailabilityValidatorImpl get() {
    // Each call asks the provider again and builds a new validator instance.
    return newInstance(loggerProvider.get());
  }

  public static SearchAvailabilityValidatorImpl newInstance(AvailabilityLogger logger) {
    return new SearchAvailabilityValidatorImpl(logger);
  }
}
