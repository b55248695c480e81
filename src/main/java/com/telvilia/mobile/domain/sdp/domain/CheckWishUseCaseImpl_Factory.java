/*
 * Dagger factory that builds CheckWishUseCaseImpl: get() takes a WishRepository from its provider
 * and passes it to newInstance().
 */
package com.telvilia.mobile.domain.sdp.domain;

import com.telvilia.mobile.domain.sdp.data.repository.WishRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckWishUseCaseImpl_Factory implements Factory<CheckWishUseCaseImpl> {
  /**
   * Read on every get() call, so each new use case gets whatever repository the provider returns
   * then.
   */
  private Provider<WishRepository> repositoryProvider;

  @Override
  public CheckWishUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  public static CheckWishUseCaseImpl newInstance(WishRepository repository) {
    return new CheckWishUseCaseImpl(repository);
  }
}
