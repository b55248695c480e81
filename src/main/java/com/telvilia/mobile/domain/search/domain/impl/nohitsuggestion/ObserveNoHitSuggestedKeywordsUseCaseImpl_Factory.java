/*
 * Creates ObserveNoHitSuggestedKeywordsUseCaseImpl instances for Dagger. get takes a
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
public final class ObserveNoHitSuggestedKeywordsUseCaseImpl_Factory implements Factory<ObserveNoHitSuggestedKeywordsUseCaseImpl> {
  private Provider<NoHitSuggestionsRepository> noHitSuggestionsRepositoryProvider;

  @Override
  public ObserveNoHitSuggestedKeywordsUseCaseImpl get() {
    return newInstance(noHitSuggestionsRepositoryProvider.get());
  }

  public static ObserveNoHitSuggestedKeywordsUseCaseImpl newInstance(
      NoHitSuggestionsRepository noHitSuggestionsRepository) {
    // newInstance adds no logic of its own and is the one place in this factory that calls the
    // constructor, so any change to the constructor's parameters must be mirrored here and in get.
    return new ObserveNoHitSuggestedKeywordsUseCaseImpl(noHitSuggestionsRepository);
  }
}
