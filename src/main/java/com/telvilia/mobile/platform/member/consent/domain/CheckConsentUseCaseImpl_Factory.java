/*
 * Supplies CheckConsentUseCaseImpl instances for Dagger, each combining a SchedulerProvider with a
 * CheckConsentRepository.
 */
package com.telvilia.mobile.platform.member.consent.domain;

import com.telvilia.mobile.foundation.arch.SchedulerProvider;
import com.telvilia.mobile.platform.member.consent.data.CheckConsentRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckConsentUseCaseImpl_Factory implements Factory<CheckConsentUseCaseImpl> {
  private Provider<SchedulerProvider> schedulerProvider;

  private Provider<CheckConsentRepository> repositoryProvider;

  @Override
  public CheckConsentUseCaseImpl get() {
    // Resolves the scheduler provider before the repository and builds a new use case on each
    // call. Both providers are asked again every time, so whether instances are shared depends on
    // their own scoping.
    return newInstance(schedulerProvider.get(), repositoryProvider.get());
  }

  public static CheckConsentUseCaseImpl newInstance(SchedulerProvider schedulerProvider,
      CheckConsentRepository repository) {
    return new CheckConsentUseCaseImpl(schedulerProvider, repository);
  }
}
