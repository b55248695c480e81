/*
 * Dagger factory that builds CartIntendedToBuyDeleteUseCaseImpl, taking its
 * CartIntendedToBuyRepository from the provider field on each call to get.
 */
package com.telvilia.mobile.domain.cart.domain.impl.intendedtobuy;

import com.telvilia.mobile.domain.cart.data.repository.CartIntendedToBuyRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class CartIntendedToBuyDeleteUseCaseImpl_Factory implements Factory<CartIntendedToBuyDeleteUseCaseImpl> {
  private Provider<CartIntendedToBuyRepository> repositoryProvider;

  @Override
  public CartIntendedToBuyDeleteUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static entry that constructs the use case from a repository supplied by the caller, without
   * going through any provider.
   */
  public static CartIntendedToBuyDeleteUseCaseImpl newInstance(
      CartIntendedToBuyRepository repository) {
    return new CartIntendedToBuyDeleteUseCaseImpl(repository);
  }
}
