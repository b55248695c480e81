/*
 * Dagger factory for HostUrlsProvider, with singleton scope metadata and no inputs. get() and the
 * static method both build the value through
 * BusinessSingletonModule.Companion.provideHostUrlProvider and return it via Preconditions.d.
 */
package com.telvilia.mobile.di;

import com.telvilia.mobile.common.network.dto.HostUrlsProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BusinessSingletonModule_Companion_ProvideHostUrlProviderFactory implements Factory<HostUrlsProvider> {
  @Override
  public HostUrlsProvider get() {
    // With no dependencies, get() just calls the static method.
    return provideHostUrlProvider();
  }

  public static HostUrlsProvider provideHostUrlProvider() {
    return Preconditions.d(BusinessSingletonModule.Companion.provideHostUrlProvider());
  }

  private static final class InstanceHolder {
    static final BusinessSingletonModule_Companion_ProvideHostUrlProviderFactory INSTANCE = new BusinessSingletonModule_Companion_ProvideHostUrlProviderFactory();
  }
}
