/*
 * Dagger factory for PlpAvailabilityValidatorImpl: get() reads an AvailabilityLogger from the held
 * provider and passes it to newInstance, which calls the constructor directly.
 */
package com.telvilia.mobile.domain.plp.monitoring.logger;

import com.telvilia.mobile.common.logger.AvailabilityLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlpAvailabilityValidatorImpl_Factory implements Factory<PlpAvailabilityValidatorImpl> {
  private Provider<AvailabilityLogger> availabilityLoggerProvider;

  @Override
  public PlpAvailabilityValidatorImpl get() {
    return newInstance(availabilityLoggerProvider.get());
  }

  /**
   * Static entry point that skips the provider, so a caller that already holds a logger can build
   * the validator directly.
   */
  public static PlpAvailabilityValidatorImpl newInstance(AvailabilityLogger availabilityLogger) {
    return new PlpAvailabilityValidatorImpl(availabilityLogger);
  }
}
