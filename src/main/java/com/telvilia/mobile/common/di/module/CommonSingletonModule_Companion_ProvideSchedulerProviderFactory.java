/*
 * Supplies the SchedulerProvider from CommonSingletonModule.Companion.provideSchedulerProvider
 * through Preconditions.d. The factory has no inputs.
 */
package com.telvilia.mobile.common.di.module;

import com.telvilia.mobile.foundation.arch.SchedulerProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CommonSingletonModule_Companion_ProvideSchedulerProviderFactory implements Factory<SchedulerProvider> {
  /**
   * get() keeps no stored value despite the Singleton scope metadata, so each call reaches the
   * module.
   */
  @Override
  public SchedulerProvider get() {
    return provideSchedulerProvider();
  }

  public static SchedulerProvider provideSchedulerProvider() {
    return Preconditions.d(CommonSingletonModule.Companion.provideSchedulerProvider());
  }

  /**
   * The holder class delays building INSTANCE until it is first needed, then reuses that one
   * object.
   */
  private static final class InstanceHolder {
    static final CommonSingletonModule_Companion_ProvideSchedulerProviderFactory INSTANCE = new CommonSingletonModule_Companion_ProvideSchedulerProviderFactory();
  }
}
