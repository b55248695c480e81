/*
 * Creates GetNoHitSuggestionValueUseCaseImpl instances for Dagger. get takes a
 * NoHitSuggestionsRepository from the stored provider, and newInstance passes it to the
 * constructor.
 */
package com.telvilia.mobile.domain.search.domain.impl.nohitsuggestion;

import com.telvilia.mobile.domain.search.data.repository.contract.nohitsuggestion.NoHitSuggestionsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GetNoHitSuggestionValueUseCaseImpl_Factory implements Factory<GetNoHitSuggestionValueUseCaseImpl> {
  private Provider<NoHitSuggestionsRepository> noHitSuggestionsRepositoryProvider;

  @Override
  public GetNoHitSuggestionValueUseCaseImpl get() {
    // The provider is consulted on each call rather than cached, so each use case receives
    // whatever instance the repository binding supplies at that time.
    return newInstance(noHitSuggestionsRepositoryProvider.get());
  }

  public static GetNoHitSuggestionValueUseCaseImpl newInstance(
      NoHitSuggestionsRepository noHitSuggestionsRepository) {
    return new GetNoHitSuggestionValueUseCaseImpl(noHitSuggestionsRepository);
  }
}
