/*
 * Dagger factory that builds UnfinishedIntentQueryRepositoryImpl from its one remote data source,
 * which is held as a provider until a repository is requested.
 */
package com.telvilia.mobile.domain.home.data.repository;

import com.telvilia.mobile.domain.home.data.datasource.UnfinishedIntentQueryRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class UnfinishedIntentQueryRepositoryImpl_Factory implements Factory<UnfinishedIntentQueryRepositoryImpl> {
  private final Provider<UnfinishedIntentQueryRemoteDataSource> remoteDataSourceProvider;

  public UnfinishedIntentQueryRepositoryImpl_Factory(
      Provider<UnfinishedIntentQueryRemoteDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public UnfinishedIntentQueryRepositoryImpl get() {
    // Resolves the provider and builds a new repository on each call.
    return newInstance(remoteDataSourceProvider.get());
  }

  // Builds the repository directly from an existing data source, without a provider.
  public static UnfinishedIntentQueryRepositoryImpl newInstance(
      UnfinishedIntentQueryRemoteDataSource remoteDataSource) {
    return new UnfinishedIntentQueryRepositoryImpl(remoteDataSource);
  }
}
