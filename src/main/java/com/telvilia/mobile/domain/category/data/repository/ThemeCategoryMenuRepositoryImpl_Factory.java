/*
 * Dagger factory for ThemeCategoryMenuRepositoryImpl: get fetches a
 * ThemeCategoryMenuRemoteDataSource from its provider and passes it to newInstance, which calls
 * the constructor. Each call yields a new repository. The static method builds one without going
 * through the provider.
 */
package com.telvilia.mobile.domain.category.data.repository;

import com.telvilia.mobile.domain.category.data.datasource.ThemeCategoryMenuRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ThemeCategoryMenuRepositoryImpl_Factory implements Factory<ThemeCategoryMenuRepositoryImpl> {
  private Provider<ThemeCategoryMenuRemoteDataSource> remoteDataSourceProvider;

  @Override
  public ThemeCategoryMenuRepositoryImpl get() {
    return newInstance(remoteDataSourceProvider.get());
  }

  public static ThemeCategoryMenuRepositoryImpl newInstance(
      ThemeCategoryMenuRemoteDataSource remoteDataSource) {
    return new ThemeCategoryMenuRepositoryImpl(remoteDataSource);
  }
}
