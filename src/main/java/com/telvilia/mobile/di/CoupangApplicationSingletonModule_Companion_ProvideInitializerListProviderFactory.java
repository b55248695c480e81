/*
 * Produces the InitializerProvider from a single DisparityComponentProvider. get() resolves it
 * from its Provider and passes it to the static method, which delegates to the module's companion.
 */
package com.telvilia.mobile.di;

import com.telvilia.mobile.common.module.region.DisparityComponentProvider;
import com.telvilia.mobile.startup.InitializerProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CoupangApplicationSingletonModule_Companion_ProvideInitializerListProviderFactory implements Factory<InitializerProvider> {
  /**
   * This is the only state. It is read on each get() call, so the dependency is resolved anew
   * every time.
   */
  private Provider<DisparityComponentProvider> disparityComponentProvider;

  @Override
  public InitializerProvider get() {
    return provideInitializerListProvider(disparityComponentProvider.get());
  }

  /**
   * Callers that already hold a DisparityComponentProvider can call this directly; the module's
   * result goes through Preconditions.d.
   */
  public static InitializerProvider provideInitializerListProvider(
      DisparityComponentProvider disparityComponentProvider) {
    return Preconditions.d(CoupangApplicationSingletonModule.Companion.provideInitializerListProvider(disparityComponentProvider));
  }
}
