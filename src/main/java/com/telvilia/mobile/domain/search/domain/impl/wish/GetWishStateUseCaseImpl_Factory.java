/*
 * Produces GetWishStateUseCaseImpl objects for Dagger, reading a WishStateRepository from
 * repositoryProvider in get() and passing it to newInstance for construction.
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
public final class GetWishStateUseCaseImpl_Factory implements Factory<GetWishStateUseCaseImpl> {
  private Provider<WishStateRepository> repositoryProvider;

  /**
   * Nothing is stored between calls, so two calls give two distinct use case objects.
   */
  @Override
  public GetWishStateUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetWishStateUseCaseImpl newInstance(WishStateRepository repository) {
    return new GetWishStateUseCaseImpl(repository);
  }
}
