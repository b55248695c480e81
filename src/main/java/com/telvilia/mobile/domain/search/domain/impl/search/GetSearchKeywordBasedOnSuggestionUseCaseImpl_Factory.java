/*
 * Supplies GetSearchKeywordBasedOnSuggestionUseCaseImpl to the injection graph from two providers,
 * the search info repository and the no-hit suggestions repository. get resolves them on each
 * call, and newInstance passes them to the constructor in that order.
 */
package com.telvilia.mobile.domain.search.domain.impl.search;

import com.telvilia.mobile.domain.search.data.repository.contract.nohitsuggestion.NoHitSuggestionsRepository;
import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchInfoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GetSearchKeywordBasedOnSuggestionUseCaseImpl_Factory implements Factory<GetSearchKeywordBasedOnSuggestionUseCaseImpl> {
  private final Provider<SearchInfoRepository> searchInfoRepositoryProvider;

  private final Provider<NoHitSuggestionsRepository> noHitSuggestionsRepositoryProvider;

  public GetSearchKeywordBasedOnSuggestionUseCaseImpl_Factory(
      Provider<SearchInfoRepository> searchInfoRepositoryProvider,
      Provider<NoHitSuggestionsRepository> noHitSuggestionsRepositoryProvider) {
    this.searchInfoRepositoryProvider = searchInfoRepositoryProvider;
    this.noHitSuggestionsRepositoryProvider = noHitSuggestionsRepositoryProvider;
  }

  @Override
  public GetSearchKeywordBasedOnSuggestionUseCaseImpl get() {
    // Each call produces a new use case and resolves both providers again; the factory holds no
    // instance between calls.
    return newInstance(searchInfoRepositoryProvider.get(), noHitSuggestionsRepositoryProvider.get());
  }

  /**
   * Builds the use case directly for callers that already hold both repositories; parameter order
   * follows the constructor.
   */
  public static GetSearchKeywordBasedOnSuggestionUseCaseImpl newInstance(
      SearchInfoRepository searchInfoRepository,
      NoHitSuggestionsRepository noHitSuggestionsRepository) {
    return new GetSearchKeywordBasedOnSuggestionUseCaseImpl(searchInfoRepository, noHitSuggestionsRepository);
  }
}
