/*
 * Builds LoadNextCollectionListPageUseCaseImpl objects for Dagger. get() takes a
 * CollectionPageRepository from the held provider and hands it to newInstance, which calls the
 * constructor. Direct callers can use newInstance with a repository they already hold.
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
public final class LoadNextCollectionListPageUseCaseImpl_Factory implements Factory<LoadNextCollectionListPageUseCaseImpl> {
  private Provider<CollectionPageRepository> repositoryProvider;

  @Override
  public LoadNextCollectionListPageUseCaseImpl get() {
    // A new use case object comes back on each call, so any state it keeps is not shared between
    // get() results.
    return newInstance(repositoryProvider.get());
  }

  public static LoadNextCollectionListPageUseCaseImpl newInstance(
      CollectionPageRepository repository) {
    return new LoadNextCollectionListPageUseCaseImpl(repository);
  }
}
