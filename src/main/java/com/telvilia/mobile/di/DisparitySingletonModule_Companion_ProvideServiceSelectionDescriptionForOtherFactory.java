/*
 * Supplies the other ServiceSelectionDescProvider binding from the module's companion with no
 * inputs; get() forwards to the static method.
 */
package com.telvilia.mobile.di;

import com.telvilia.mobile.domain.mycoupang.common.module.ServiceSelectionDescProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * This shares its type and Singleton scope metadata with the plain service-selection factory, but
 * its value comes from a different module method.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DisparitySingletonModule_Companion_ProvideServiceSelectionDescriptionForOtherFactory implements Factory<ServiceSelectionDescProvider> {
  @Override
  public ServiceSelectionDescProvider get() {
    return provideServiceSelectionDescriptionForOther();
  }

  /**
   * Each call goes to provideServiceSelectionDescriptionForOther again, and its value passes
   * through Preconditions.d before it is returned.
   */
  public static ServiceSelectionDescProvider provideServiceSelectionDescriptionForOther() {
    return Preconditions.d(DisparitySingletonModule.Companion.provideServiceSelectionDescriptionForOther());
  }

  private static final class InstanceHolder {
    static final DisparitySingletonModule_Companion_ProvideServiceSelectionDescriptionForOtherFactory INSTANCE = new DisparitySingletonModule_Companion_ProvideServiceSelectionDescriptionForOtherFactory();
  }
}
