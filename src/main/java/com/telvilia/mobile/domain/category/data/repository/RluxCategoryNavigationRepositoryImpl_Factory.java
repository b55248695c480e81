/*
 * Dagger factory for RluxCategoryNavigationRepositoryImpl: get pulls an
 * RluxCategoryTreeNavigationRemoteDataSource from the provider and passes it to newInstance, which
 * constructs the repository directly.
 */
package com.telvilia.mobile.domain.category.data.repository;

import com.telvilia.mobile.domain.category.data.datasource.RluxCategoryTreeNavigationRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RluxCategoryNavigationRepositoryImpl_Factory implements Factory<RluxCategoryNavigationRepositoryImpl> {
  /**
   * Read on every get call, so each call builds a repository around whatever data source the
   * provider returns then.
   */
  private Provider<RluxCategoryTreeNavigationRemoteDataSource> remoteDataSourceProvider;

  @Override
  public RluxCategoryNavigationRepositoryImpl get() {
    return newInstance(remoteDataSourceProvider.get());
  }

  public static RluxCategoryNavigationRepositoryImpl newInstance(
      RluxCategoryTreeNavigationRemoteDataSource remoteDataSource) {
    return new RluxCategoryNavigationRepositoryImpl(remoteDataSource);
  }
}
