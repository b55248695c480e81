/*
 * Builds LoadCategoryListPagePageUseCaseImpl objects for Dagger. get() takes a
 * CategoryListPageRepository from the held provider and passes it to newInstance, which calls the
 * constructor. Code that already has a repository can call newInstance directly and skip the
 * provider.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.usecase;

import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.data.CategoryListPageRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoadCategoryListPagePageUseCaseImpl_Factory implements Factory<LoadCategoryListPagePageUseCaseImpl> {
  private Provider<CategoryListPageRepository> repositoryProvider;

  @Override
  public LoadCategoryListPagePageUseCaseImpl get() {
    // Each call builds a new use case object; the provider alone decides whether the repository is
    // new or shared.
    return newInstance(repositoryProvider.get());
  }

  public static LoadCategoryListPagePageUseCaseImpl newInstance(
      CategoryListPageRepository repository) {
    return new LoadCategoryListPagePageUseCaseImpl(repository);
  }
}
