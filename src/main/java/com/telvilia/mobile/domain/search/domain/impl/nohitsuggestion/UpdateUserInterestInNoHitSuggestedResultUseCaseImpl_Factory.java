/*
 * Creates UpdateUserInterestInNoHitSuggestedResultUseCaseImpl instances for Dagger. get takes a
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
public final class UpdateUserInterestInNoHitSuggestedResultUseCaseImpl_Factory implements Factory<UpdateUserInterestInNoHitSuggestedResultUseCaseImpl> {
  /**
   * This factory shares its repository type with the clear, get-value, observe and update no-hit
   * factories, so this use case works on the same kind of store as they do.
   */
  private Provider<NoHitSuggestionsRepository> noHitSuggestionsRepositoryProvider;

  @Override
  public UpdateUserInterestInNoHitSuggestedResultUseCaseImpl get() {
    return newInstance(noHitSuggestionsRepositoryProvider.get());
  }

  public static UpdateUserInterestInNoHitSuggestedResultUseCaseImpl newInstance(
      NoHitSuggestionsRepository noHitSuggestionsRepository) {
    return new UpdateUserInterestInNoHitSuggestedResultUseCaseImpl(noHitSuggestionsRepository);
  }
}
