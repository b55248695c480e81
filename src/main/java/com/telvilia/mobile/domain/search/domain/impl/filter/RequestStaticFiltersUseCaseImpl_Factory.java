/*
 * Dagger Factory for RequestStaticFiltersUseCaseImpl, which needs the search info and search
 * filter repositories, a ProductFilterInteractor, a UrlParamsBuilderProvider and a
 * FilterTtiLoggerFactory. The constructor stores five providers. get resolves each one, in that
 * order, and passes the values to newInstance, whose parameter order must match the use case
 * constructor.
 */
package com.telvilia.mobile.domain.search.domain.impl.filter;

import com.telvilia.mobile.common.domainmodel.product.interactor.ProductFilterInteractor;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.commonui.filter.tti.logger.FilterTtiLoggerFactory;
import com.telvilia.mobile.domain.search.data.repository.contract.filter.SearchFilterRepository;
import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchInfoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RequestStaticFiltersUseCaseImpl_Factory implements Factory<RequestStaticFiltersUseCaseImpl> {
  private final Provider<SearchInfoRepository> searchInfoRepositoryProvider;

  private final Provider<SearchFilterRepository> searchFilterRepositoryProvider;

  private final Provider<ProductFilterInteractor> productFilterInteractorProvider;

  /**
   * Resolving this provider yields a UrlParamsBuilderProvider object, which is passed to the use
   * case unchanged.
   */
  private final Provider<UrlParamsBuilderProvider> urlParamsBuilderProvider;

  /**
   * Likewise, the use case receives the logger factory itself, not a logger made from it.
   */
  private final Provider<FilterTtiLoggerFactory> filterTtiLoggerFactoryProvider;

  public RequestStaticFiltersUseCaseImpl_Factory(
      Provider<SearchInfoRepository> searchInfoRepositoryProvider,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider,
      Provider<ProductFilterInteractor> productFilterInteractorProvider,
      Provider<UrlParamsBuilderProvider> urlParamsBuilderProvider,
      Provider<FilterTtiLoggerFactory> filterTtiLoggerFactoryProvider) {
    // No provider is checked for null or called here, so this factory does no work until get is
    // invoked.
    this.searchInfoRepositoryProvider = searchInfoRepositoryProvider;
    this.searchFilterRepositoryProvider = searchFilterRepositoryProvider;
    this.productFilterInteractorProvider = productFilterInteractorProvider;
    this.urlParamsBuilderProvider = urlParamsBuilderProvider;
    this.filterTtiLoggerFactoryProvider = filterTtiLoggerFactoryProvider;
  }

  @Override
  public RequestStaticFiltersUseCaseImpl get() {
    // Each call resolves all five providers once and returns a new use case object.
    return newInstance(searchInfoRepositoryProvider.get(), searchFilterRepositoryProvider.get(), productFilterInteractorProvider.get(), urlParamsBuilderProvider.get(), filterTtiLoggerFactoryProvider.get());
  }

  /**
   * Builds the use case directly from dependencies already in hand.
   */
  public static RequestStaticFiltersUseCaseImpl newInstance(
      SearchInfoRepository searchInfoRepository,
      SearchFilterRepository searchFilterRepository, ProductFilterInteractor productFilterInteractor,
      UrlParamsBuilderProvider urlParamsBuilderProvider,
      FilterTtiLoggerFactory filterTtiLoggerFactory) {
    return new RequestStaticFiltersUseCaseImpl(searchInfoRepository, searchFilterRepository, productFilterInteractor, urlParamsBuilderProvider, filterTtiLoggerFactory);
  }
}
