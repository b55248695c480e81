/*
 * Dagger factory that wires CategoryListPageRepositoryImpl from a remote data source and a local
 * data source. On each call, get() resolves both providers and hands them to newInstance, remote
 * first and then local, matching the constructor's parameter order.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CategoryListPageRepositoryImpl_Factory implements Factory<CategoryListPageRepositoryImpl> {
  private final Provider<CategoryListPageRemoteDataSource> remoteDataSourceProvider;

  /**
   * The title repository factory and the category list repository factory also inject this local
   * data source type, so whether they share one instance depends on how the component binds it.
   */
  private final Provider<CategoryListPageLocalDataSource> localDataSourceProvider;

  public CategoryListPageRepositoryImpl_Factory(
      Provider<CategoryListPageRemoteDataSource> remoteDataSourceProvider,
      Provider<CategoryListPageLocalDataSource> localDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public CategoryListPageRepositoryImpl get() {
    return newInstance(remoteDataSourceProvider.get(), localDataSourceProvider.get());
  }

  public static CategoryListPageRepositoryImpl newInstance(
      CategoryListPageRemoteDataSource remoteDataSource,
      CategoryListPageLocalDataSource localDataSource) {
    return new CategoryListPageRepositoryImpl(remoteDataSource, localDataSource);
  }
}
