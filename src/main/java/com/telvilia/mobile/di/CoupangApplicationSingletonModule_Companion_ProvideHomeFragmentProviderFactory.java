/*
 * Hands out a HomeFragmentProvider taken from the module's companion and needs no dependencies.
 */
package com.telvilia.mobile.di;

import com.telvilia.mobile.domain.home.di.provider.HomeFragmentProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unlike the Singleton-scoped factories in this package, the scope metadata here is empty, so no
 * scope is recorded for this binding.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoupangApplicationSingletonModule_Companion_ProvideHomeFragmentProviderFactory implements Factory<HomeFragmentProvider> {
  @Override
  public HomeFragmentProvider get() {
    return provideHomeFragmentProvider();
  }

  /**
   * This is the static entry point, and get() is a thin wrapper around it. The module's value
   * passes through Preconditions.d before it is returned.
   */
  public static HomeFragmentProvider provideHomeFragmentProvider() {
    return Preconditions.d(CoupangApplicationSingletonModule.Companion.provideHomeFragmentProvider());
  }

  private static final class InstanceHolder {
    static final CoupangApplicationSingletonModule_Companion_ProvideHomeFragmentProviderFactory INSTANCE = new CoupangApplicationSingletonModule_Companion_ProvideHomeFragmentProviderFactory();
  }
}
