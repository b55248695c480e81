/*
 * Dagger factory for LiteConfigurationRepositoryImpl that wires remote and local configuration
 * data sources, a CurrentTimeProvider and an InternationalUserSharedPreference. The constructor
 * keeps the four providers. get() resolves them in constructor order and delegates to newInstance,
 * which performs the construction.
 */
package com.telvilia.mobile.domain.home.data.repository;

import com.telvilia.mobile.common.data.sharedpref.InternationalUserSharedPreference;
import com.telvilia.mobile.common.util.file.CurrentTimeProvider;
import com.telvilia.mobile.domain.home.data.datasource.LiteConfigurationLocalDataSource;
import com.telvilia.mobile.domain.home.data.datasource.LiteConfigurationRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LiteConfigurationRepositoryImpl_Factory implements Factory<LiteConfigurationRepositoryImpl> {
  private final Provider<LiteConfigurationRemoteDataSource> remoteDataSourceProvider;

  private final Provider<LiteConfigurationLocalDataSource> localDataSourceProvider;

  private final Provider<CurrentTimeProvider> timeProviderProvider;

  private final Provider<InternationalUserSharedPreference> preferenceProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get() runs.
   */
  public LiteConfigurationRepositoryImpl_Factory(
      Provider<LiteConfigurationRemoteDataSource> remoteDataSourceProvider,
      Provider<LiteConfigurationLocalDataSource> localDataSourceProvider,
      Provider<CurrentTimeProvider> timeProviderProvider,
      Provider<InternationalUserSharedPreference> preferenceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.timeProviderProvider = timeProviderProvider;
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public LiteConfigurationRepositoryImpl get() {
    // Each call resolves all four providers again and constructs a fresh repository, so sharing
    // one repository needs caching beyond this method.
    return newInstance(remoteDataSourceProvider.get(), localDataSourceProvider.get(), timeProviderProvider.get(), preferenceProvider.get());
  }

  /**
   * Takes the dependencies directly, so the repository can be built from instances already in hand
   * without any Provider.
   */
  public static LiteConfigurationRepositoryImpl newInstance(
      LiteConfigurationRemoteDataSource remoteDataSource,
      LiteConfigurationLocalDataSource localDataSource, CurrentTimeProvider timeProvider,
      InternationalUserSharedPreference preference) {
    return new LiteConfigurationRepositoryImpl(remoteDataSource, localDataSource, timeProvider, preference);
  }
}
