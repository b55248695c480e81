/*
 * Dagger factory for ContextConfigurationUpdater, recorded as singleton-scoped with the
 * application-context qualifier. get() takes the context, region list and fallback locale provider
 * values and passes them to the static method. That method builds the updater through
 * BusinessSingletonModule.Companion.provideContextConfigurationUpdater and returns it via
 * Preconditions.d.
 */
package com.telvilia.mobile.di;

import android.content.Context;

import com.telvilia.mobile.common.configuration.ContextConfigurationUpdater;
import com.telvilia.mobile.common.i18n.region.FallbackDefaultLocaleProvider;
import com.telvilia.mobile.common.i18n.region.RegionListProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BusinessSingletonModule_Companion_ProvideContextConfigurationUpdaterFactory implements Factory<ContextConfigurationUpdater> {
  private Provider<Context> contextProvider;

  private Provider<RegionListProvider> regionListProvider;

  private Provider<FallbackDefaultLocaleProvider> fallbackLocaleProvider;

  @Override
  public ContextConfigurationUpdater get() {
    // Values are fetched in parameter order on each call; the factory caches nothing.
    return provideContextConfigurationUpdater(contextProvider.get(), regionListProvider.get(), fallbackLocaleProvider.get());
  }

  // Direct entry point with the same wiring as get(), for callers that already hold the three
  // values.
  public static ContextConfigurationUpdater provideContextConfigurationUpdater(Context context,
      RegionListProvider regionListProvider, FallbackDefaultLocaleProvider fallbackLocaleProvider) {
    return Preconditions.d(BusinessSingletonModule.Companion.provideContextConfigurationUpdater(context, regionListProvider, fallbackLocaleProvider));
  }
}
