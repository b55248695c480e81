/*
 * Dagger factory that creates GetSearchInfoForAutoCompleteKeywordUseCaseImpl with a
 * SearchInfoRepository pulled from the injected provider.
 */
package com.telvilia.mobile.domain.search.domain.impl.autocomplete;

import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchInfoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetSearchInfoForAutoCompleteKeywordUseCaseImpl_Factory implements Factory<GetSearchInfoForAutoCompleteKeywordUseCaseImpl> {
  private final Provider<SearchInfoRepository> repositoryProvider;

  public GetSearchInfoForAutoCompleteKeywordUseCaseImpl_Factory(
      Provider<SearchInfoRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetSearchInfoForAutoCompleteKeywordUseCaseImpl get() {
    // Every get() asks the provider again and constructs a new use case, so the factory keeps no
    // instance.
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static path for callers that already hold the repository; it skips the provider and passes the
   * argument straight to the constructor.
   */
  public static GetSearchInfoForAutoCompleteKeywordUseCaseImpl newInstance(
      SearchInfoRepository repository) {
    return new GetSearchInfoForAutoCompleteKeywordUseCaseImpl(repository);
  }
}
