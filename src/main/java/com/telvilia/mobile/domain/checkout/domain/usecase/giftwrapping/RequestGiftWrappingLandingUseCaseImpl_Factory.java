/*
 * Dagger factory that builds RequestGiftWrappingLandingUseCaseImpl from a GiftWrappingRepository.
 * The get method pulls the repository from repositoryProvider and passes it to newInstance, which
 * calls the constructor.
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
public final class RequestGiftWrappingLandingUseCaseImpl_Factory implements Factory<RequestGiftWrappingLandingUseCaseImpl> {
  private Provider<GiftWrappingRepository> repositoryProvider;

  @Override
  public RequestGiftWrappingLandingUseCaseImpl get() {
    // The provider is asked on every call and nothing is cached here, so each get returns a new
    // instance.
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static so a caller holding a repository can build the use case without a provider.
   */
  public static RequestGiftWrappingLandingUseCaseImpl newInstance(
      GiftWrappingRepository repository) {
    return new RequestGiftWrappingLandingUseCaseImpl(repository);
  }
}
