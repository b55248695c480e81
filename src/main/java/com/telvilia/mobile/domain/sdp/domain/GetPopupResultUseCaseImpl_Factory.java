/*
 * Dagger factory that builds GetPopupResultUseCaseImpl: get() pulls a ProductDetailRepository from
 * its provider and passes it to newInstance(), which calls the constructor.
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
public final class GetPopupResultUseCaseImpl_Factory implements Factory<GetPopupResultUseCaseImpl> {
  /**
   * get() reads this provider on every call, and each call builds a new use case around the
   * repository it returns.
   */
  private Provider<ProductDetailRepository> repositoryProvider;

  @Override
  public GetPopupResultUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetPopupResultUseCaseImpl newInstance(ProductDetailRepository repository) {
    return new GetPopupResultUseCaseImpl(repository);
  }
}
