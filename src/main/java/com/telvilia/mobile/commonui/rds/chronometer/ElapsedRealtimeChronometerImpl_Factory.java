/*
 * Dagger factory for ElapsedRealtimeChronometerImpl: get takes a CurrentTimeProvider from its
 * provider and hands it to the constructor via newInstance, so each call builds a new chronometer.
 */
package com.telvilia.mobile.commonui.rds.chronometer;

import com.telvilia.mobile.common.util.file.CurrentTimeProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ElapsedRealtimeChronometerImpl_Factory implements Factory<ElapsedRealtimeChronometerImpl> {
  /**
   * Queried on every get call.
   */
  private Provider<CurrentTimeProvider> currentTimeProviderProvider;

  @Override
  public ElapsedRealtimeChronometerImpl get() {
    return newInstance(currentTimeProviderProvider.get());
  }

  public static ElapsedRealtimeChronometerImpl newInstance(
      CurrentTimeProvider currentTimeProvider) {
    return new ElapsedRealtimeChronometerImpl(currentTimeProvider);
  }
}
