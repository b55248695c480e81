/*
 * Supplies ExtendedSearchUseCaseImpl to the injection graph from two providers, the extended
 * search repository and the no-hit suggestions repository. get resolves them and newInstance
 * forwards them to the constructor.
 */
package com.telvilia.mobile.domain.search.domain.impl.search;

import com.telvilia.mobile.domain.search.data.repository.contract.nohitsuggestion.NoHitSuggestionsRepository;
import com.telvilia.mobile.domain.search.data.repository.contract.search.ExtendedSearchRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ExtendedSearchUseCaseImpl_Factory implements Factory<ExtendedSearchUseCaseImpl> {
  private final Provider<ExtendedSearchRepository> extendedSearchRepositoryProvider;

  private final Provider<NoHitSuggestionsRepository> noHitSuggestionsRepositoryProvider;

  public ExtendedSearchUseCaseImpl_Factory(
      Provider<ExtendedSearchRepository> extendedSearchRepositoryProvider,
      Provider<NoHitSuggestionsRepository> noHitSuggestionsRepositoryProvider) {
    this.extendedSearchRepositoryProvider = extendedSearchRepositoryProvider;
    this.noHitSuggestionsRepositoryProvider = noHitSuggestionsRepositoryProvider;
  }

  @Override
  public ExtendedSearchUseCaseImpl get() {
    // Both providers are called again on every call and a new use case is returned; whether the
    // repositories are shared depends on how those providers are bound.
    return newInstance(extendedSearchRepositoryProvider.get(), noHitSuggestionsRepositoryProvider.get());
  }

  /**
   * Calls the constructor directly with the dependencies in constructor order, so no providers are
   * needed.
   */
  public static ExtendedSearchUseCaseImpl newInstance(
      ExtendedSearchRepository extendedSearchRepository,
      NoHitSuggestionsRepository noHitSuggestionsRepository) {
    return new ExtendedSearchUseCaseImpl(extendedSearchRepository, noHitSuggestionsRepository);
  }
}
