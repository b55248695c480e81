/*
 * Dagger factory for GetWishFPSUseCaseImpl. get() resolves the WishRepository from its provider
 * and passes it to newInstance, which calls the constructor.
 */
package com.telvilia.mobile.domain.sdp.domain;

import com.telvilia.mobile.domain.sdp.data.repository.WishRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetWishFPSUseCaseImpl_Factory implements Factory<GetWishFPSUseCaseImpl> {
  private Provider<WishRepository> repositoryProvider;

  @Override
  public GetWishFPSUseCaseImpl get() {
    // A new use case is returned on every call; the provider is consulted each time.
    return newInstance(repositoryProvider.get());
  }

  public static GetWishFPSUseCaseImpl newInstance(WishRepository repository) {
    return new GetWishFPSUseCaseImpl(repository);
  }
}
