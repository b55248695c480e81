/*
 * Dagger factory that builds GetIntegratedItemsUseCaseImpl from three repositories:
 * ProductDetailRepository, TradeInRepository and WarehouseRepository. get() fetches one from each
 * provider and passes them to newInstance(), which calls the constructor, so each call yields a
 * new use case.
 */
package com.telvilia.mobile.domain.sdp.domain;

import com.telvilia.mobile.domain.sdp.data.repository.ProductDetailRepository;
import com.telvilia.mobile.domain.sdp.data.repository.TradeInRepository;
import com.telvilia.mobile.domain.sdp.data.repository.WarehouseRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetIntegratedItemsUseCaseImpl_Factory implements Factory<GetIntegratedItemsUseCaseImpl> {
  private Provider<ProductDetailRepository> repositoryProvider;

  private Provider<TradeInRepository> tradeInRepositoryProvider;

  private Provider<WarehouseRepository> warehouseRepositoryProvider;

  @Override
  public GetIntegratedItemsUseCaseImpl get() {
    // Arguments follow the constructor's order: product detail repository, trade-in repository,
    // then warehouse repository; every provider is read again on each call.
    return newInstance(repositoryProvider.get(), tradeInRepositoryProvider.get(), warehouseRepositoryProvider.get());
  }

  public static GetIntegratedItemsUseCaseImpl newInstance(ProductDetailRepository repository,
      TradeInRepository tradeInRepository, WarehouseRepository warehouseRepository) {
    return new GetIntegratedItemsUseCaseImpl(repository, tradeInRepository, warehouseRepository);
  }
}
