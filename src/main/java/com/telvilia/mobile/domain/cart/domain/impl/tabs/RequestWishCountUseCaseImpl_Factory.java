/*
 * Dagger factory that creates RequestWishCountUseCaseImpl, and it draws on the same
 * CartActivityRepository type as the cart tabs factory.
 */
package com.telvilia.mobile.domain.cart.domain.impl.tabs;

import com.telvilia.mobile.domain.cart.common.repository.CartActivityRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class RequestWishCountUseCaseImpl_Factory implements Factory<RequestWishCountUseCaseImpl> {
  private Provider<CartActivityRepository> repositoryProvider;

  @Override
  public RequestWishCountUseCaseImpl get() {
    // The provider is asked on every call, so the repository's scoping decides whether instances
    // are shared, not this factory.
    return newInstance(repositoryProvider.get());
  }

  public static RequestWishCountUseCaseImpl newInstance(CartActivityRepository repository) {
    return new RequestWishCountUseCaseImpl(repository);
  }
}
