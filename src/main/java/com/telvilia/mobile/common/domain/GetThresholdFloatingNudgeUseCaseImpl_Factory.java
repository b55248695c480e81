/*
 * Builds GetThresholdFloatingNudgeUseCaseImpl objects for Dagger, wiring in one
 * ThresholdProgressRepository taken from the provider at each get call.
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
public final class GetThresholdFloatingNudgeUseCaseImpl_Factory implements Factory<GetThresholdFloatingNudgeUseCaseImpl> {
  private Provider<ThresholdProgressRepository> repositoryProvider;

  @Override
  public GetThresholdFloatingNudgeUseCaseImpl get() {
    // The repository is requested from the provider on every call, so each returned use case gets
    // whatever instance the provider yields at that moment.
    return newInstance(repositoryProvider.get());
  }

  public static GetThresholdFloatingNudgeUseCaseImpl newInstance(
      ThresholdProgressRepository repository) {
    return new GetThresholdFloatingNudgeUseCaseImpl(repository);
  }
}
