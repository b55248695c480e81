/*
 * Creates UpdateSearchInfoUseCaseImpl objects from three providers: the search info repository,
 * the search filter repository and the search result model. get() asks the providers in that order
 * and hands the values to newInstance, which calls the use case constructor. Nothing is cached
 * here, so each call gives a new use case. Whether those use cases share one search result model
 * depends on the binding behind that provider, not on this factory.
 */
package com.telvilia.mobile.domain.search.domain.impl.search;

import com.telvilia.mobile.domain.search.data.repository.contract.filter.SearchFilterRepository;
import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchInfoRepository;
import com.telvilia.mobile.domain.search.data.repository.impl.search.SearchResultModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class UpdateSearchInfoUseCaseImpl_Factory implements Factory<UpdateSearchInfoUseCaseImpl> {
  private final Provider<SearchInfoRepository> searchInfoRepositoryProvider;

  private final Provider<SearchFilterRepository> searchFilterRepositoryProvider;

  private final Provider<SearchResultModel> searchResultModelProvider;

  public UpdateSearchInfoUseCaseImpl_Factory(
      Provider<SearchInfoRepository> searchInfoRepositoryProvider,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider,
      Provider<SearchResultModel> searchResultModelProvider) {
    this.searchInfoRepositoryProvider = searchInfoRepositoryProvider;
    this.searchFilterRepositoryProvider = searchFilterRepositoryProvider;
    this.searchResultModelProvider = searchResultModelProvider;
  }

  @Override
  public UpdateSearchInfoUseCaseImpl get() {
    // If any provider throws, the later ones are skipped and no use case is created.
    return newInstance(searchInfoRepositoryProvider.get(), searchFilterRepositoryProvider.get(), searchResultModelProvider.get());
  }

  public static UpdateSearchInfoUseCaseImpl newInstance(
      SearchInfoRepository searchInfoRepository, SearchFilterRepository searchFilterRepository,
      SearchResultModel searchResultModel) {
    return new UpdateSearchInfoUseCaseImpl(searchInfoRepository, searchFilterRepository, searchResultModel);
  }
}
