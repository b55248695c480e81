/*
 * Dagger factory that builds CheckoutGiftWrappingUseCaseImpl: get pulls a GiftWrappingRepository
 * from repositoryProvider and passes it to newInstance, which calls the constructor.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase.giftwrapping;

import com.telvilia.mobile.domain.checkout.data.repository.giftwrapping.GiftWrappingRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CheckoutGiftWrappingUseCaseImpl_Factory implements Factory<CheckoutGiftWrappingUseCaseImpl> {
  private Provider<GiftWrappingRepository> repositoryProvider;

  @Override
  public CheckoutGiftWrappingUseCaseImpl get() {
    // The provider is asked on every call and nothing is cached here, so each get returns a new
    // use case instance.
    return newInstance(repositoryProvider.get());
  }

  public static CheckoutGiftWrappingUseCaseImpl newInstance(GiftWrappingRepository repository) {
    return new CheckoutGiftWrappingUseCaseImpl(repository);
  }
}
