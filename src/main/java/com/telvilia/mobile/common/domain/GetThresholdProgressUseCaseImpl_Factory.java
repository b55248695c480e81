/*
 * Builds GetThresholdProgressUseCaseImpl objects for Dagger from the same
 * ThresholdProgressRepository type the floating nudge factory uses; get delegates to newInstance.
 */
package com.telvilia.mobile.common.domain;

import com.telvilia.mobile.common.data.repository.ThresholdProgressRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetThresholdProgressUseCaseImpl_Factory implements Factory<GetThresholdProgressUseCaseImpl> {
  private Provider<ThresholdProgressRepository> repositoryProvider;

  @Override
  public GetThresholdProgressUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Plain constructor call with no caching, so two calls give two distinct use case objects even
   * for the same repository.
   */
  public static GetThresholdProgressUseCaseImpl newInstance(
      ThresholdProgressRepository repository) {
    return new GetThresholdProgressUseCaseImpl(repository);
  }
}
