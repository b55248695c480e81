/*
 * Supplies GlobalLoginCheckUseCaseImpl instances for Dagger, each combining a SchedulerProvider
 * with a GlobalLoginCheckRepository.
 */
package com.telvilia.mobile.platform.member.consent.domain;

import com.telvilia.mobile.foundation.arch.SchedulerProvider;
import com.telvilia.mobile.platform.member.consent.data.GlobalLoginCheckRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GlobalLoginCheckUseCaseImpl_Factory implements Factory<GlobalLoginCheckUseCaseImpl> {
  private Provider<SchedulerProvider> schedulerProvider;

  private Provider<GlobalLoginCheckRepository> repositoryProvider;

  @Override
  public GlobalLoginCheckUseCaseImpl get() {
    // Resolves the scheduler provider before the repository and builds a new use case on each
    // call. Both providers are asked again every time, so whether instances are shared depends on
    // their own scoping.
    return newInstance(schedulerProvider.get(), repositoryProvider.get());
  }

  public static GlobalLoginCheckUseCaseImpl newInstance(SchedulerProvider schedulerProvider,
      GlobalLoginCheckRepository repository) {
    return new GlobalLoginCheckUseCaseImpl(schedulerProvider, repository);
  }
}
