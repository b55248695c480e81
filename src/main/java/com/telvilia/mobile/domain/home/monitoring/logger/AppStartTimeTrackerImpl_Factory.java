/*
 * Dependency-free Dagger factory: get() and newInstance both reach the no-argument
 * AppStartTimeTrackerImpl constructor, so each call yields a new object.
 */
package com.telvilia.mobile.domain.home.monitoring.logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class AppStartTimeTrackerImpl_Factory implements Factory<AppStartTimeTrackerImpl> {
  @Override
  public AppStartTimeTrackerImpl get() {
    return newInstance();
  }

  public static AppStartTimeTrackerImpl newInstance() {
    return new AppStartTimeTrackerImpl();
  }

  /**
   * The shared factory is created only when InstanceHolder is first accessed, relying on
   * thread-safe class initialization.
   */
  private static final class InstanceHolder {
    static final AppStartTimeTrackerImpl_Factory INSTANCE = new AppStartTimeTrackerImpl_Factory();
  }
}
