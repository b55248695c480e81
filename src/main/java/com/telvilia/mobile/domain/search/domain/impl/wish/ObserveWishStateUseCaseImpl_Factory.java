/*
 * Supplies ObserveWishStateUseCaseImpl objects to Dagger: get() resolves a WishStateRepository
 * from repositoryProvider, and newInstance builds the use case around it.
 */
package com.telvilia.mobile.domain.search.domain.impl.wish;

import com.telvilia.mobile.domain.search.data.repository.contract.wish.WishStateRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ObserveWishStateUseCaseImpl_Factory implements Factory<ObserveWishStateUseCaseImpl> {
  private Provider<WishStateRepository> repositoryProvider;

  @Override
  public ObserveWishStateUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static and reads no fields, so it can build the use case directly from a repository already in
   * hand.
   */
  public static ObserveWishStateUseCaseImpl newInstance(WishStateRepository repository) {
    return new ObserveWishStateUseCaseImpl(repository);
  }
}
