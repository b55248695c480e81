/*
 * Builds SubscribeCollectionListUseCaseImpl objects for Dagger. get() takes a
 * CollectionPageRepository from the held provider and passes it to newInstance, which calls the
 * constructor. The first-page and next-page factories take the same repository type.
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
public final class SubscribeCollectionListUseCaseImpl_Factory implements Factory<SubscribeCollectionListUseCaseImpl> {
  private Provider<CollectionPageRepository> repositoryProvider;

  @Override
  public SubscribeCollectionListUseCaseImpl get() {
    // Each call yields a new use case object, built around whatever repository the provider
    // returns.
    return newInstance(repositoryProvider.get());
  }

  public static SubscribeCollectionListUseCaseImpl newInstance(
      CollectionPageRepository repository) {
    return new SubscribeCollectionListUseCaseImpl(repository);
  }
}
