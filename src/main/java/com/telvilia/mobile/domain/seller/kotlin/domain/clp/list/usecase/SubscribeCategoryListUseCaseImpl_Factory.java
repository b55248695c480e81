/*
 * Builds SubscribeCategoryListUseCaseImpl objects for Dagger. get() takes a CategoryListRepository
 * from the held provider and passes it to newInstance, which calls the constructor. newInstance
 * can also be called with a repository built elsewhere.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.usecase;

import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.data.CategoryListRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscribeCategoryListUseCaseImpl_Factory implements Factory<SubscribeCategoryListUseCaseImpl> {
  private Provider<CategoryListRepository> repositoryProvider;

  @Override
  public SubscribeCategoryListUseCaseImpl get() {
    // The repository is fetched again on every get(), so the provider decides whether the new use
    // cases share one.
    return newInstance(repositoryProvider.get());
  }

  public static SubscribeCategoryListUseCaseImpl newInstance(CategoryListRepository repository) {
    return new SubscribeCategoryListUseCaseImpl(repository);
  }
}
