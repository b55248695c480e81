/*
 * Dagger factory for GetProductDetailUseCaseImpl, which needs four collaborators: the
 * product-detail repository, the two-price repository, the layout-map configuration store use case
 * and a status provider. get() resolves all four providers in that order on every call and passes
 * them to newInstance. No instance is kept, so each call builds a new use case.
 */
package com.telvilia.mobile.domain.sdp.domain;

import com.telvilia.mobile.commonui.nova.NovaUpdateLayoutMapConfigurationStoreUseCase;
import com.telvilia.mobile.domain.sdp.data.repository.ProductDetailRepository;
import com.telvilia.mobile.domain.sdp.data.repository.StatusProvider;
import com.telvilia.mobile.domain.sdp.data.repository.WowTwoPriceRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetProductDetailUseCaseImpl_Factory implements Factory<GetProductDetailUseCaseImpl> {
  private Provider<ProductDetailRepository> productDetailRepositoryProvider;

  private Provider<WowTwoPriceRepository> wowTwoPriceRepositoryProvider;

  private Provider<NovaUpdateLayoutMapConfigurationStoreUseCase> novaLayoutConfigStoreUseCaseProvider;

  private Provider<StatusProvider> statusProviderProvider;

  @Override
  public GetProductDetailUseCaseImpl get() {
    return newInstance(productDetailRepositoryProvider.get(), wowTwoPriceRepositoryProvider.get(), novaLayoutConfigStoreUseCaseProvider.get(), statusProviderProvider.get());
  }

  /**
   * The argument order must match the GetProductDetailUseCaseImpl constructor. The four parameters
   * all have different types, so swapping two of them fails to compile rather than binding the
   * wrong object.
   */
  public static GetProductDetailUseCaseImpl newInstance(ProductDetailRepository productDetailRepository,
      WowTwoPriceRepository wowTwoPriceRepository,
      NovaUpdateLayoutMapConfigurationStoreUseCase novaLayoutConfigStoreUseCase,
      StatusProvider statusProvider) {
    return new GetProductDetailUseCaseImpl(productDetailRepository, wowTwoPriceRepository, novaLayoutConfigStoreUseCase, statusProvider);
  }
}
