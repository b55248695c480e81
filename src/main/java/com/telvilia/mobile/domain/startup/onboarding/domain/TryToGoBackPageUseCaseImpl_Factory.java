/*
 * Builds TryToGoBackPageUseCaseImpl objects from two repositories in the splash package. get
 * resolves both providers and passes the results to newInstance, which forwards them to the
 * constructor in the same order.
 */
package com.telvilia.mobile.domain.startup.onboarding.domain;

import com.telvilia.mobile.domain.startup.splash.mvvm.data.repository.BackTryTimeRepository;
import com.telvilia.mobile.domain.startup.splash.mvvm.data.repository.CurrentTimeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TryToGoBackPageUseCaseImpl_Factory implements Factory<TryToGoBackPageUseCaseImpl> {
  private Provider<BackTryTimeRepository> backTryTimeRepositoryProvider;

  private Provider<CurrentTimeRepository> currentTimeRepositoryProvider;

  @Override
  public TryToGoBackPageUseCaseImpl get() {
    // Arguments go in constructor order, back-try time first and current time second. Both
    // repositories have distinct types, but swapping the providers would still hand each one to
    // the wrong parameter if the types ever matched.
    return newInstance(backTryTimeRepositoryProvider.get(), currentTimeRepositoryProvider.get());
  }

  public static TryToGoBackPageUseCaseImpl newInstance(BackTryTimeRepository backTryTimeRepository,
      CurrentTimeRepository currentTimeRepository) {
    return new TryToGoBackPageUseCaseImpl(backTryTimeRepository, currentTimeRepository);
  }
}
