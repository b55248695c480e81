/*
 * Dagger-generated factory that creates a CartStateUseCaseProviderImpl from a CartStateRepository.
 * The get method resolves the repository through the held provider and passes it to newInstance,
 * which is the only place here that calls the constructor.
 */
package com.telvilia.mobile.domain.search.di.provider.cart;

import com.telvilia.mobile.domain.search.data.repository.contract.cartstate.CartStateRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CartStateUseCaseProviderImpl_Factory implements Factory<CartStateUseCaseProviderImpl> {
  private final Provider<CartStateRepository> repositoryProvider;

  public CartStateUseCaseProviderImpl_Factory(Provider<CartStateRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CartStateUseCaseProviderImpl get() {
    // Calls the repository provider on every invocation and always builds a new implementation
    // object.
    return newInstance(repositoryProvider.get());
  }

  public static CartStateUseCaseProviderImpl newInstance(CartStateRepository repository) {
    return new CartStateUseCaseProviderImpl(repository);
  }
}
