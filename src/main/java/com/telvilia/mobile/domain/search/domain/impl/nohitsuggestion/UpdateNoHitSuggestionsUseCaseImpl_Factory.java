/*
 * Creates UpdateNoHitSuggestionsUseCaseImpl instances for Dagger. get takes a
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
public final class UpdateNoHitSuggestionsUseCaseImpl_Factory implements Factory<UpdateNoHitSuggestionsUseCaseImpl> {
  private Provider<NoHitSuggestionsRepository> noHitSuggestionsRepositoryProvider;

  @Override
  public UpdateNoHitSuggestionsUseCaseImpl get() {
    // Every call yields a separate use case object; only the repository it wraps may be shared,
    // depending on how the provider supplies it.
    return newInstance(noHitSuggestionsRepositoryProvider.get());
  }

  public static UpdateNoHitSuggestionsUseCaseImpl newInstance(
      NoHitSuggestionsRepository noHitSuggestionsRepository) {
    return new UpdateNoHitSuggestionsUseCaseImpl(noHitSuggestionsRepository);
  }
}
