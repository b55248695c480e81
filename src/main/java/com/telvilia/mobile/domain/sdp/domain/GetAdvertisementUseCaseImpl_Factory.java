/*
 * Dagger factory that builds GetAdvertisementUseCaseImpl from a ProductDetailRepository and a
 * CrashlyticsWrapper, each taken from its own provider in get() and passed to newInstance().
 */
package com.telvilia.mobile.domain.sdp.domain;

import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.domain.sdp.data.repository.ProductDetailRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetAdvertisementUseCaseImpl_Factory implements Factory<GetAdvertisementUseCaseImpl> {
  private Provider<ProductDetailRepository> repositoryProvider;

  private Provider<CrashlyticsWrapper> wrapperProvider;

  @Override
  public GetAdvertisementUseCaseImpl get() {
    // The repository is read first and the wrapper second, the same order as the constructor's
    // parameters; each call returns a new use case.
    return newInstance(repositoryProvider.get(), wrapperProvider.get());
  }

  public static GetAdvertisementUseCaseImpl newInstance(ProductDetailRepository repository,
      CrashlyticsWrapper wrapper) {
    return new GetAdvertisementUseCaseImpl(repository, wrapper);
  }
}
