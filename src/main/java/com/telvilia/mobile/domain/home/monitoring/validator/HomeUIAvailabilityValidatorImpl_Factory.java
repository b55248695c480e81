/*
 * Supplies HomeUIAvailabilityValidatorImpl instances for Dagger: get() pulls an AvailabilityLogger
 * from the injected provider and hands it to the static newInstance, which calls the constructor
 * directly, so each get() call yields a new validator and nothing here caches it.
 */
package com.telvilia.mobile.domain.home.monitoring.validator;

import com.telvilia.mobile.common.logger.AvailabilityLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeUIAvailabilityValidatorImpl_Factory implements Factory<HomeUIAvailabilityValidatorImpl> {
  private Provider<AvailabilityLogger> availabilityLoggerProvider;

  @Override
  public HomeUIAvailabilityValidatorImpl get() {
    return newInstance(availabilityLoggerProvider.get());
  }

  public static HomeUIAvailabilityValidatorImpl newInstance(
      AvailabilityLogger availabilityLogger) {
    return new HomeUIAvailabilityValidatorImpl(availabilityLogger);
  }
}
