/*
 * Produces UpdateFilterDataOnLoadResultUseCaseImpl objects from a search info repository provider
 * and a search filter repository provider. The constructor stores both providers, and they are
 * only called inside get(), which feeds the two values to newInstance. No instance is retained, so
 * each get() gives a fresh use case.
 */
package com.telvilia.mobile.domain.search.domain.impl.search;

import com.telvilia.mobile.domain.search.data.repository.contract.filter.SearchFilterRepository;
import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchInfoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class UpdateFilterDataOnLoadResultUseCaseImpl_Factory implements Factory<UpdateFilterDataOnLoadResultUseCaseImpl> {
  private final Provider<SearchInfoRepository> searchInfoRepositoryProvider;

  private final Provider<SearchFilterRepository> searchFilterRepositoryProvider;

  public UpdateFilterDataOnLoadResultUseCaseImpl_Factory(
      Provider<SearchInfoRepository> searchInfoRepositoryProvider,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider) {
    this.searchInfoRepositoryProvider = searchInfoRepositoryProvider;
    this.searchFilterRepositoryProvider = searchFilterRepositoryProvider;
  }

  @Override
  public UpdateFilterDataOnLoadResultUseCaseImpl get() {
    // The search info repository is resolved before the filter repository, matching the parameter
    // order newInstance expects.
    return newInstance(searchInfoRepositoryProvider.get(), searchFilterRepositoryProvider.get());
  }

  /**
   * Direct construction path for callers that already hold both repositories.
   */
  public static UpdateFilterDataOnLoadResultUseCaseImpl newInstance(
      SearchInfoRepository searchInfoRepository, SearchFilterRepository searchFilterRepository) {
    return new UpdateFilterDataOnLoadResultUseCaseImpl(searchInfoRepository, searchFilterRepository);
  }
}
