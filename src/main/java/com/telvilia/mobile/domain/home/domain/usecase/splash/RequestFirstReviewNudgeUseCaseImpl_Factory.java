/*
 * Supplies RequestFirstReviewNudgeUseCaseImpl objects to Dagger, combining a SplashNudgeRepository
 * and a HomeUrlProvider taken from two providers.
 */
package com.telvilia.mobile.domain.home.domain.usecase.splash;

import com.telvilia.mobile.domain.home.data.repository.SplashNudgeRepository;
import com.telvilia.mobile.domain.home.data.sharedpref.HomeUrlProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RequestFirstReviewNudgeUseCaseImpl_Factory implements Factory<RequestFirstReviewNudgeUseCaseImpl> {
  private Provider<SplashNudgeRepository> splashNudgeRepositoryProvider;

  private Provider<HomeUrlProvider> homeUrlProviderProvider;

  public static RequestFirstReviewNudgeUseCaseImpl newInstance(
      SplashNudgeRepository splashNudgeRepository, HomeUrlProvider homeUrlProvider) {
    return new RequestFirstReviewNudgeUseCaseImpl(splashNudgeRepository, homeUrlProvider);
  }

  @Override
  public RequestFirstReviewNudgeUseCaseImpl get() {
    // Each call asks both providers for a value, repository first, and builds a new implementation
    // through newInstance, so every caller of get receives a distinct object.
    return newInstance(splashNudgeRepositoryProvider.get(), homeUrlProviderProvider.get());
  }
}
