/*
 * Dagger factory that creates RequestCartTabsUseCaseImpl from a CartActivityRepository provider,
 * and each call to get yields a new use case object.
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
public final class RequestCartTabsUseCaseImpl_Factory implements Factory<RequestCartTabsUseCaseImpl> {
  private Provider<CartActivityRepository> repositoryProvider;

  @Override
  public RequestCartTabsUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * The construction path that get uses, which can also be called directly with an existing
   * repository.
   */
  public static RequestCartTabsUseCaseImpl newInstance(CartActivityRepository repository) {
    return new RequestCartTabsUseCaseImpl(repository);
  }
}
