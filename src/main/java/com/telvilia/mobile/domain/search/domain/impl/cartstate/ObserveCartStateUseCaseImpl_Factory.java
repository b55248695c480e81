/*
 * Dagger factory for ObserveCartStateUseCaseImpl, built around the same CartStateRepository type
 * that the get and update cart state factories in this package use.
 */
package com.telvilia.mobile.domain.search.domain.impl.cartstate;

import com.telvilia.mobile.domain.search.data.repository.contract.cartstate.CartStateRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ObserveCartStateUseCaseImpl_Factory implements Factory<ObserveCartStateUseCaseImpl> {
  private Provider<CartStateRepository> repositoryProvider;

  @Override
  public ObserveCartStateUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  // Plain constructor call; this method does no null check of its own and passes the repository on
  // as it is.
  public static ObserveCartStateUseCaseImpl newInstance(CartStateRepository repository) {
    return new ObserveCartStateUseCaseImpl(repository);
  }
}
