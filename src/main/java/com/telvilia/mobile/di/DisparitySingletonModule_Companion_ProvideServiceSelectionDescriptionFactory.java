/*
 * Supplies a ServiceSelectionDescProvider from the module's companion without inputs; get()
 * forwards to the static method.
 */
package com.telvilia.mobile.di;

import com.telvilia.mobile.domain.mycoupang.common.module.ServiceSelectionDescProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The metadata records Singleton scope. A sibling factory returns the same type from a separate
 * module method.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DisparitySingletonModule_Companion_ProvideServiceSelectionDescriptionFactory implements Factory<ServiceSelectionDescProvider> {
  @Override
  public ServiceSelectionDescProvider get() {
    return provideServiceSelectionDescription();
  }

  /**
   * This calls provideServiceSelectionDescription, not the ForOther variant, and passes the result
   * through Preconditions.d before returning it.
   */
  public static ServiceSelectionDescProvider provideServiceSelectionDescription() {
    return Preconditions.d(DisparitySingletonModule.Companion.provideServiceSelectionDescription());
  }

  private static final class InstanceHolder {
    static final DisparitySingletonModule_Companion_ProvideServiceSelectionDescriptionFactory INSTANCE = new DisparitySingletonModule_Companion_ProvideServiceSelectionDescriptionFactory();
  }
}
