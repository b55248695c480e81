/*
 * Dagger factory for CategoryTreeNavigationRepositoryImpl: get asks the provider for a remote data
 * source on every call and wraps it in a new repository through newInstance. No instance is kept
 * between calls.
 */
package com.telvilia.mobile.domain.category.data.repository;

import com.telvilia.mobile.domain.category.data.datasource.CategoryTreeNavigationRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CategoryTreeNavigationRepositoryImpl_Factory implements Factory<CategoryTreeNavigationRepositoryImpl> {
  private Provider<CategoryTreeNavigationRemoteDataSource> remoteDataSourceProvider;

  @Override
  public CategoryTreeNavigationRepositoryImpl get() {
    return newInstance(remoteDataSourceProvider.get());
  }

  /**
   * Static and provider-free, so the constructor can be called with any data source, for example
   * in tests.
   */
  public static CategoryTreeNavigationRepositoryImpl newInstance(
      CategoryTreeNavigationRemoteDataSource remoteDataSource) {
    return new CategoryTreeNavigationRepositoryImpl(remoteDataSource);
  }
}
