/*
 * Builds GetRefreshTimeExpiredUseCaseImpl objects for Dagger, taking a SplashNudgeRepository from
 * its single provider and passing it to the implementation's constructor.
 */
package com.telvilia.mobile.domain.home.domain.usecase.splash;

import com.telvilia.mobile.domain.home.data.repository.SplashNudgeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetRefreshTimeExpiredUseCaseImpl_Factory implements Factory<GetRefreshTimeExpiredUseCaseImpl> {
  private Provider<SplashNudgeRepository> splashNudgeRepositoryProvider;

  public static GetRefreshTimeExpiredUseCaseImpl newInstance(
      SplashNudgeRepository splashNudgeRepository) {
    return new GetRefreshTimeExpiredUseCaseImpl(splashNudgeRepository);
  }

  @Override
  public GetRefreshTimeExpiredUseCaseImpl get() {
    // Asks the provider for the repository on every call and returns a fresh use case; nothing is
    // cached here, so any sharing depends on what the provider itself returns.
    return newInstance(splashNudgeRepositoryProvider.get());
  }
}
