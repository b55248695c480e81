/*
 * Dagger factory that builds a GetPopupUseCaseImpl from a ProductDetailRepository. get() takes the
 * repository from its provider and hands it to newInstance, so both paths share one construction
 * step.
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
public final class GetPopupUseCaseImpl_Factory implements Factory<GetPopupUseCaseImpl> {
  private Provider<ProductDetailRepository> repositoryProvider;

  @Override
  public GetPopupUseCaseImpl get() {
    // Nothing is cached here, so each get() call asks the provider again and returns a new use
    // case.
    return newInstance(repositoryProvider.get());
  }

  /**
   * Lets code that already holds a repository build the use case without going through a provider.
   */
  public static GetPopupUseCaseImpl newInstance(ProductDetailRepository repository) {
    return new GetPopupUseCaseImpl(repository);
  }
}
