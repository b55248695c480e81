/*
 * Dagger factory for DefaultLanguageProvider, with singleton scope metadata. get() reads the
 * region list provider and passes its value to the static method. That method builds the result
 * through BusinessSingletonModule.Companion.provideDefaultLanguageProvider and returns it via
 * Preconditions.d.
 */
package com.telvilia.mobile.di;

import com.telvilia.mobile.common.i18n.region.RegionListProvider;
import com.telvilia.mobile.domain.intro.common.region.DefaultLanguageProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BusinessSingletonModule_Companion_ProvideDefaultLanguageProviderFactory implements Factory<DefaultLanguageProvider> {
  private Provider<RegionListProvider> regionListProvider;

  @Override
  public DefaultLanguageProvider get() {
    // The region list is fetched anew on every call; the factory holds no instance.
    return provideDefaultLanguageProvider(regionListProvider.get());
  }

  public static DefaultLanguageProvider provideDefaultLanguageProvider(
      RegionListProvider regionListProvider) {
    return Preconditions.d(BusinessSingletonModule.Companion.provideDefaultLanguageProvider(regionListProvider));
  }
}
