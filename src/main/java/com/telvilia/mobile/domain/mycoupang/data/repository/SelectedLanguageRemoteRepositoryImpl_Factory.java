/*
 * Dagger factory for SelectedLanguageRemoteRepositoryImpl; get asks the provider for a
 * SelectedLanguageRemoteDataSource and passes it through newInstance to the constructor.
 */
package com.telvilia.mobile.domain.mycoupang.data.repository;

import com.telvilia.mobile.domain.mycoupang.data.datasource.SelectedLanguageRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SelectedLanguageRemoteRepositoryImpl_Factory implements Factory<SelectedLanguageRemoteRepositoryImpl> {
  private Provider<SelectedLanguageRemoteDataSource> remoteDataSourceProvider;

  @Override
  public SelectedLanguageRemoteRepositoryImpl get() {
    // No caching here: each call constructs a new repository around whatever data source the
    // provider returns.
    return newInstance(remoteDataSourceProvider.get());
  }

  /**
   * Static construction path usable without a provider, for when a data source is already at hand.
   */
  public static SelectedLanguageRemoteRepositoryImpl newInstance(
      SelectedLanguageRemoteDataSource remoteDataSource) {
    return new SelectedLanguageRemoteRepositoryImpl(remoteDataSource);
  }
}
