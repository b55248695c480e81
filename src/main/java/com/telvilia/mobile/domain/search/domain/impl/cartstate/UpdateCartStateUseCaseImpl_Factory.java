/*
 * Dagger factory for UpdateCartStateUseCaseImpl; get resolves a CartStateRepository from its
 * provider and constructs the use case through newInstance.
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
public final class UpdateCartStateUseCaseImpl_Factory implements Factory<UpdateCartStateUseCaseImpl> {
  // Source of the repository, the same type the get and observe cart state factories take; it is
  // read once per get call.
  private Provider<CartStateRepository> repositoryProvider;

  @Override
  public UpdateCartStateUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  public static UpdateCartStateUseCaseImpl newInstance(CartStateRepository repository) {
    return new UpdateCartStateUseCaseImpl(repository);
  }
}
