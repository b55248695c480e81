/*
 * Produces the SharedPcidProvider from one DisparityComponentProvider. get() resolves the Provider
 * field and passes the value to the static method, which delegates to the module's companion.
 */
package com.telvilia.mobile.di;

import com.telvilia.mobile.common.account.SharedPcidProvider;
import com.telvilia.mobile.common.module.region.DisparityComponentProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CoupangApplicationSingletonModule_Companion_ProvideSharedPcidProviderFactory implements Factory<SharedPcidProvider> {
  /**
   * This is the only state. It is consulted on each get() call, so every call resolves the
   * dependency again.
   */
  private Provider<DisparityComponentProvider> disparityComponentProvider;

  @Override
  public SharedPcidProvider get() {
    return provideSharedPcidProvider(disparityComponentProvider.get());
  }

  /**
   * Usable directly with a resolved DisparityComponentProvider; the module's result goes through
   * Preconditions.d before it is returned.
   */
  public static SharedPcidProvider provideSharedPcidProvider(
      DisparityComponentProvider disparityComponentProvider) {
    return Preconditions.d(CoupangApplicationSingletonModule.Companion.provideSharedPcidProvider(disparityComponentProvider));
  }
}
