/*
 * Dagger factory for SaveWowCardIssuanceExposeTimeUseCaseImpl: get() pulls a
 * WowCardIssuanceRepository and a CurrentTimeProvider from its two providers and hands them to
 * newInstance, which calls the constructor in that argument order.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.domain;

import com.telvilia.mobile.common.util.file.CurrentTimeProvider;
import com.telvilia.mobile.domain.cart.business.interstitial.data.repository.WowCardIssuanceRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SaveWowCardIssuanceExposeTimeUseCaseImpl_Factory implements Factory<SaveWowCardIssuanceExposeTimeUseCaseImpl> {
  /**
   * The raw Provider type makes get() cast each result, so a provider that yields another type
   * fails there with a ClassCastException.
   */
  private Provider repositoryProvider;

  private Provider timeProviderProvider;

  @Override
  public SaveWowCardIssuanceExposeTimeUseCaseImpl get() {
    return newInstance(
        (WowCardIssuanceRepository) this.repositoryProvider.get(),
        (CurrentTimeProvider) this.timeProviderProvider.get());
  }

  /**
   * Lets callers build the use case directly from given dependencies without going through the
   * providers.
   */
  public static SaveWowCardIssuanceExposeTimeUseCaseImpl newInstance(
      final WowCardIssuanceRepository repository,
      final CurrentTimeProvider timeProvider) {
    return new SaveWowCardIssuanceExposeTimeUseCaseImpl(
        repository,
        timeProvider);
  }
}
