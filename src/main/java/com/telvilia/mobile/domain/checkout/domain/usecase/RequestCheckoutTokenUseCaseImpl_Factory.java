/*
 * Dagger-generated factory for RequestCheckoutTokenUseCaseImpl; get() resolves a
 * CheckoutTokenRepository from its provider and passes it on to the static creator.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase;

import com.telvilia.mobile.domain.checkout.data.repository.CheckoutTokenRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RequestCheckoutTokenUseCaseImpl_Factory implements Factory<RequestCheckoutTokenUseCaseImpl> {
  private Provider<CheckoutTokenRepository> repositoryProvider;

  @Override
  public RequestCheckoutTokenUseCaseImpl get() {
    return createRequestCheckoutTokenUseCaseImpl(repositoryProvider.get());
  }

  /**
   * Static creator building a new RequestCheckoutTokenUseCaseImpl around the given repository;
   * get() calls it, so construction changes go here.
   */
  public static RequestCheckoutTokenUseCaseImpl createRequestCheckoutTokenUseCaseImpl(
      CheckoutTokenRepository repository) {
    return new RequestCheckoutTokenUseCaseImpl(repository);
  }
}
