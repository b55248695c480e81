/*
 * Creates ClearNoHitSuggestionsUseCaseImpl instances for Dagger. get takes a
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
public final class ClearNoHitSuggestionsUseCaseImpl_Factory implements Factory<ClearNoHitSuggestionsUseCaseImpl> {
  /**
   * The get-value, observe, update and user-interest factories depend on the same repository type,
   * so a change to its binding reaches all of them.
   */
  private Provider<NoHitSuggestionsRepository> noHitSuggestionsRepositoryProvider;

  @Override
  public ClearNoHitSuggestionsUseCaseImpl get() {
    return newInstance(noHitSuggestionsRepositoryProvider.get());
  }

  public static ClearNoHitSuggestionsUseCaseImpl newInstance(
      NoHitSuggestionsRepository noHitSuggestionsRepository) {
    return new ClearNoHitSuggestionsUseCaseImpl(noHitSuggestionsRepository);
  }
}
