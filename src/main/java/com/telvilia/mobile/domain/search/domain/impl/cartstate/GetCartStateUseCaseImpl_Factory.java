/*
 * Dagger factory for GetCartStateUseCaseImpl: get takes a CartStateRepository from
 * repositoryProvider and passes it to newInstance, which calls the constructor.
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
public final class GetCartStateUseCaseImpl_Factory implements Factory<GetCartStateUseCaseImpl> {
  private Provider<CartStateRepository> repositoryProvider;

  @Override
  public GetCartStateUseCaseImpl get() {
    // The factory keeps no result, so every get call builds a new use case around whatever
    // repository the provider returns.
    return newInstance(repositoryProvider.get());
  }

  public static GetCartStateUseCaseImpl newInstance(CartStateRepository repository) {
    return new GetCartStateUseCaseImpl(repository);
  }
}
