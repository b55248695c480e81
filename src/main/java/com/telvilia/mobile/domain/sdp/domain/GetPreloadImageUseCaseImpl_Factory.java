/*
 * Dagger factory for GetPreloadImageUseCaseImpl. get() resolves the single ProductDetailRepository
 * dependency from its provider and passes it to newInstance, which calls the constructor.
 */
package com.telvilia.mobile.domain.sdp.domain;

import com.telvilia.mobile.domain.sdp.data.repository.ProductDetailRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetPreloadImageUseCaseImpl_Factory implements Factory<GetPreloadImageUseCaseImpl> {
  private Provider<ProductDetailRepository> repositoryProvider;

  @Override
  public GetPreloadImageUseCaseImpl get() {
    // A new GetPreloadImageUseCaseImpl is returned on every call; the factory keeps no instance of
    // its own.
    return newInstance(repositoryProvider.get());
  }

  public static GetPreloadImageUseCaseImpl newInstance(ProductDetailRepository repository) {
    return new GetPreloadImageUseCaseImpl(repository);
  }
}
