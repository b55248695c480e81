/*
 * Creates UpdateSelectedFilterUseCaseImpl instances for Dagger. get resolves a SearchResultModel
 * and a SearchFilterRepository from their providers, and newInstance feeds them to the
 * constructor.
 */
package com.telvilia.mobile.domain.search.domain.impl.filter;

import com.telvilia.mobile.domain.search.data.repository.contract.filter.SearchFilterRepository;
import com.telvilia.mobile.domain.search.data.repository.impl.search.SearchResultModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UpdateSelectedFilterUseCaseImpl_Factory implements Factory<UpdateSelectedFilterUseCaseImpl> {
  private Provider<SearchResultModel> searchResultModelProvider;

  private Provider<SearchFilterRepository> filterRepositoryProvider;

  @Override
  public UpdateSelectedFilterUseCaseImpl get() {
    // Order matters here: unlike the scheme filter factory, this one puts the search result model
    // first and the filter repository second, matching newInstance and the constructor.
    return newInstance(searchResultModelProvider.get(), filterRepositoryProvider.get());
  }

  public static UpdateSelectedFilterUseCaseImpl newInstance(SearchResultModel searchResultModel,
      SearchFilterRepository filterRepository) {
    return new UpdateSelectedFilterUseCaseImpl(searchResultModel, filterRepository);
  }
}
