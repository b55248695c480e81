/*
 * Builds LoadFirstCollectionListPageUseCaseImpl objects for Dagger. get() takes a
 * CollectionPageRepository from the held provider and hands it to newInstance, which calls the
 * constructor. The same repository type also feeds the next-page and subscribe use case factories
 * in this package.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.usecase;

import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.data.CollectionPageRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoadFirstCollectionListPageUseCaseImpl_Factory implements Factory<LoadFirstCollectionListPageUseCaseImpl> {
  private Provider<CollectionPageRepository> repositoryProvider;

  @Override
  public LoadFirstCollectionListPageUseCaseImpl get() {
    // Every call returns a new use case object, but the repository inside it may be shared,
    // depending on the provider.
    return newInstance(repositoryProvider.get());
  }

  public static LoadFirstCollectionListPageUseCaseImpl newInstance(
      CollectionPageRepository repository) {
    return new LoadFirstCollectionListPageUseCaseImpl(repository);
  }
}
