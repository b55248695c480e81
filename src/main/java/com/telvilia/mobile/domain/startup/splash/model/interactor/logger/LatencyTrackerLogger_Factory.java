/*
 * Dagger factory that returns a new LatencyTrackerLogger on each get(), with no dependencies to
 * supply.
 */
package com.telvilia.mobile.domain.startup.splash.model.interactor.logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LatencyTrackerLogger_Factory implements Factory<LatencyTrackerLogger> {
  @Override
  public LatencyTrackerLogger get() {
    return newInstance();
  }

  public static LatencyTrackerLogger newInstance() {
    return new LatencyTrackerLogger();
  }

  // Holds one shared factory instance, created lazily when the holder class is first accessed.
  private static final class InstanceHolder {
    static final LatencyTrackerLogger_Factory INSTANCE = new LatencyTrackerLogger_Factory();
  }
}
