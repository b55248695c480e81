/*
 * Dagger Factory for EatsLiteConfigurationRepositoryImpl. get takes the remote data source, the
 * international-user preference and the time provider from their providers and passes them to
 * newInstance, which calls the constructor. newInstance is also usable directly with ready
 * dependencies.
 */
package com.telvilia.mobile.domain.eats.data.repository;

import com.telvilia.mobile.common.data.sharedpref.InternationalUserSharedPreference;
import com.telvilia.mobile.common.util.file.CurrentTimeProvider;
import com.telvilia.mobile.domain.eats.data.datasource.EatsLiteConfigurationRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EatsLiteConfigurationRepositoryImpl_Factory implements Factory<EatsLiteConfigurationRepositoryImpl> {
  private Provider<EatsLiteConfigurationRemoteDataSource> sourceProvider;

  private Provider<InternationalUserSharedPreference> preferenceProvider;

  private Provider<CurrentTimeProvider> currentTimeProviderProvider;

  @Override
  public EatsLiteConfigurationRepositoryImpl get() {
    // Every get call builds a new repository; the dependency instances depend on how each provider
    // is bound.
    return newInstance(sourceProvider.get(), preferenceProvider.get(), currentTimeProviderProvider.get());
  }

  // Parameters follow the constructor order: source, preference, current time provider.
  public static EatsLiteConfigurationRepositoryImpl newInstance(
      EatsLiteConfigurationRemoteDataSource source,
      InternationalUserSharedPreference preference, CurrentTimeProvider currentTimeProvider) {
    return new EatsLiteConfigurationRepositoryImpl(source, preference, currentTimeProvider);
  }
}
