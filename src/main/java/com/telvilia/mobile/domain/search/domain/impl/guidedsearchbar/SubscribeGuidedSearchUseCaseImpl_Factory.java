/*
 * Creates SubscribeGuidedSearchUseCaseImpl instances for Dagger. get takes a
 * GuidedSearchRepository from the stored provider and passes it through newInstance to the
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
public final class SubscribeGuidedSearchUseCaseImpl_Factory implements Factory<SubscribeGuidedSearchUseCaseImpl> {
  private Provider<GuidedSearchRepository> guidedSearchRepositoryProvider;

  @Override
  public SubscribeGuidedSearchUseCaseImpl get() {
    // The repository is requested from the provider on each call, so the new use case receives
    // whatever the provider returns at that moment.
    return newInstance(guidedSearchRepositoryProvider.get());
  }

  public static SubscribeGuidedSearchUseCaseImpl newInstance(
      GuidedSearchRepository guidedSearchRepository) {
    return new SubscribeGuidedSearchUseCaseImpl(guidedSearchRepository);
  }
}
