/*
 * Dagger factory for CategoryListRepositoryImpl, built only from the category list page local data
 * source, which is the same source type the page and title repositories use. get() resolves the
 * provider on each call, and newInstance builds a new repository around the result.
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
public final class CategoryListRepositoryImpl_Factory implements Factory<CategoryListRepositoryImpl> {
  private final Provider<CategoryListPageLocalDataSource> localDataSourceProvider;

  public CategoryListRepositoryImpl_Factory(
      Provider<CategoryListPageLocalDataSource> localDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public CategoryListRepositoryImpl get() {
    return newInstance(localDataSourceProvider.get());
  }

  public static CategoryListRepositoryImpl newInstance(
      CategoryListPageLocalDataSource localDataSource) {
    return new CategoryListRepositoryImpl(localDataSource);
  }
}
