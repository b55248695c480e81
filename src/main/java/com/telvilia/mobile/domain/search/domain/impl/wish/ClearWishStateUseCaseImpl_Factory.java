/*
 * Builds ClearWishStateUseCaseImpl objects through Dagger's Factory interface. Whenever get()
 * runs, it obtains a WishStateRepository from repositoryProvider and constructs the use case with
 * it through newInstance.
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
public final class ClearWishStateUseCaseImpl_Factory implements Factory<ClearWishStateUseCaseImpl> {
  private Provider<WishStateRepository> repositoryProvider;

  /**
   * Returns a separate use case on each call; this class caches nothing.
   */
  @Override
  public ClearWishStateUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  public static ClearWishStateUseCaseImpl newInstance(WishStateRepository repository) {
    return new ClearWishStateUseCaseImpl(repository);
  }
}
