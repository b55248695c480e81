/*
 * Supplies the SchedulersProvider binding from a parameterless module method. get() forwards to
 * the static form, which generated code may also call directly.
 */
package com.telvilia.mobile.common.di.module;

import com.telvilia.mobile.common.util.schedulers.SchedulersProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty scope metadata marks the binding unscoped, so each request runs the module method again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CommonSingletonModule_Companion_ProvideAppSchedulerProviderFactory implements Factory<SchedulersProvider> {
  @Override
  public SchedulersProvider get() {
    return provideAppSchedulerProvider();
  }

  public static SchedulersProvider provideAppSchedulerProvider() {
    return Preconditions.d(CommonSingletonModule.Companion.provideAppSchedulerProvider());
  }

  /**
   * One stateless factory instance, created when the holder is first initialized.
   */
  private static final class InstanceHolder {
    static final CommonSingletonModule_Companion_ProvideAppSchedulerProviderFactory INSTANCE = new CommonSingletonModule_Companion_ProvideAppSchedulerProviderFactory();
  }
}
