/*
 * Builds SubscribeCategoryTitleUseCaseImpl objects for Dagger. get() takes a
 * CategoryTitleRepository from the held provider and passes it to newInstance, which calls the
 * constructor. newInstance also serves callers that supply the repository themselves.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.usecase;

import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.data.CategoryTitleRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscribeCategoryTitleUseCaseImpl_Factory implements Factory<SubscribeCategoryTitleUseCaseImpl> {
  private Provider<CategoryTitleRepository> repositoryProvider;

  @Override
  public SubscribeCategoryTitleUseCaseImpl get() {
    // Each get() builds a new use case; the repository is shared only if the provider returns the
    // same one each time.
    return newInstance(repositoryProvider.get());
  }

  public static SubscribeCategoryTitleUseCaseImpl newInstance(CategoryTitleRepository repository) {
    return new SubscribeCategoryTitleUseCaseImpl(repository);
  }
}
