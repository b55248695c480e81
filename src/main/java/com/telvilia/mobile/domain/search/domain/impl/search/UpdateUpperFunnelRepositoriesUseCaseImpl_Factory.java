/*
 * Creates UpdateUpperFunnelRepositoriesUseCaseImpl objects from four providers: the upper funnel
 * repository, the search result model, the search filter repository and the search info
 * repository. The constructor keeps the providers without calling them. get() resolves them in
 * that order, and newInstance forwards the values unchanged to the use case constructor. Each
 * get() builds a new use case, since the factory keeps no instance.
 */
package com.telvilia.mobile.domain.search.domain.impl.search;

import com.telvilia.mobile.domain.search.data.datasource.upperfunnel.UpperFunnelRepository;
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
public final class UpdateUpperFunnelRepositoriesUseCaseImpl_Factory implements Factory<UpdateUpperFunnelRepositoriesUseCaseImpl> {
  private final Provider<UpperFunnelRepository> upperFunnelRepositoryProvider;

  private final Provider<SearchResultModel> searchResultModelProvider;

  private final Provider<SearchFilterRepository> searchFilterRepositoryProvider;

  private final Provider<SearchInfoRepository> searchInfoRepositoryProvider;

  /**
   * Dependencies are not looked up here, so creating the factory does not create any repository or
   * model.
   */
  public UpdateUpperFunnelRepositoriesUseCaseImpl_Factory(
      Provider<UpperFunnelRepository> upperFunnelRepositoryProvider,
      Provider<SearchResultModel> searchResultModelProvider,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider,
      Provider<SearchInfoRepository> searchInfoRepositoryProvider) {
    this.upperFunnelRepositoryProvider = upperFunnelRepositoryProvider;
    this.searchResultModelProvider = searchResultModelProvider;
    this.searchFilterRepositoryProvider = searchFilterRepositoryProvider;
    this.searchInfoRepositoryProvider = searchInfoRepositoryProvider;
  }

  @Override
  public UpdateUpperFunnelRepositoriesUseCaseImpl get() {
    // The four providers are asked left to right. If one throws, the remaining ones are not called
    // and no use case results.
    return newInstance(upperFunnelRepositoryProvider.get(), searchResultModelProvider.get(), searchFilterRepositoryProvider.get(), searchInfoRepositoryProvider.get());
  }

  /**
   * Lets callers build the use case directly from four values they already hold.
   */
  public static UpdateUpperFunnelRepositoriesUseCaseImpl newInstance(
      UpperFunnelRepository upperFunnelRepository, SearchResultModel searchResultModel,
      SearchFilterRepository searchFilterRepository, SearchInfoRepository searchInfoRepository) {
    return new UpdateUpperFunnelRepositoriesUseCaseImpl(upperFunnelRepository, searchResultModel, searchFilterRepository, searchInfoRepository);
  }
}
