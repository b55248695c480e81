/*
 * Creates GetCurrentGuidedSearchUseCaseImpl instances for Dagger. get takes a
 * GuidedSearchRepository from the stored provider, and newInstance passes it straight to the
 * constructor.
 */
package com.telvilia.mobile.domain.search.domain.impl.guidedsearchbar;

import com.telvilia.mobile.domain.search.data.repository.contract.guidedsearch.GuidedSearchRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GetCurrentGuidedSearchUseCaseImpl_Factory implements Factory<GetCurrentGuidedSearchUseCaseImpl> {
  private Provider<GuidedSearchRepository> guidedSearchRepositoryProvider;

  @Override
  public GetCurrentGuidedSearchUseCaseImpl get() {
    return newInstance(guidedSearchRepositoryProvider.get());
  }

  public static GetCurrentGuidedSearchUseCaseImpl newInstance(
      GuidedSearchRepository guidedSearchRepository) {
    // newInstance bypasses the provider, so a caller that already holds a repository can build the
    // use case directly.
    return new GetCurrentGuidedSearchUseCaseImpl(guidedSearchRepository);
  }
}
