/*
 * Creates UpdateWishStateUseCaseImpl objects under Dagger's Factory contract. get() takes a
 * WishStateRepository from repositoryProvider, and newInstance constructs the use case with it.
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
public final class UpdateWishStateUseCaseImpl_Factory implements Factory<UpdateWishStateUseCaseImpl> {
  private Provider<WishStateRepository> repositoryProvider;

  /**
   * Caches nothing, so each call returns a freshly built use case.
   */
  @Override
  public UpdateWishStateUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  public static UpdateWishStateUseCaseImpl newInstance(WishStateRepository repository) {
    return new UpdateWishStateUseCaseImpl(repository);
  }
}
