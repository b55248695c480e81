/*
 * Dagger factory for CategoryMenuRepositoryImpl: get reads a CategoryMenuRemoteDataSource from its
 * provider and passes it to newInstance, which calls the constructor directly. Each get call
 * builds a new repository, because nothing here caches the result. newInstance also lets callers
 * build one with a data source they supply.
 */
package com.telvilia.mobile.domain.category.data.repository;

import com.telvilia.mobile.domain.category.data.datasource.CategoryMenuRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CategoryMenuRepositoryImpl_Factory implements Factory<CategoryMenuRepositoryImpl> {
  private Provider<CategoryMenuRemoteDataSource> remoteDataSourceProvider;

  @Override
  public CategoryMenuRepositoryImpl get() {
    return newInstance(remoteDataSourceProvider.get());
  }

  public static CategoryMenuRepositoryImpl newInstance(
      CategoryMenuRemoteDataSource remoteDataSource) {
    return new CategoryMenuRepositoryImpl(remoteDataSource);
  }
}
