/*
 * Dagger factory for CategoryListPageTitleRepositoryImpl, whose only dependency is the category
 * list page local data source. Each get() pulls the local source from its provider and builds a
 * new repository through newInstance, which tests can call directly with a stub source.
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
public final class CategoryListPageTitleRepositoryImpl_Factory implements Factory<CategoryListPageTitleRepositoryImpl> {
  private final Provider<CategoryListPageLocalDataSource> localDataSourceProvider;

  public CategoryListPageTitleRepositoryImpl_Factory(
      Provider<CategoryListPageLocalDataSource> localDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public CategoryListPageTitleRepositoryImpl get() {
    return newInstance(localDataSourceProvider.get());
  }

  public static CategoryListPageTitleRepositoryImpl newInstance(
      CategoryListPageLocalDataSource localDataSource) {
    return new CategoryListPageTitleRepositoryImpl(localDataSource);
  }
}
