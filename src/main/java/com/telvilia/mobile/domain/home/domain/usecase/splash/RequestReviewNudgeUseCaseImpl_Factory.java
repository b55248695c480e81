/*
 * Produces RequestReviewNudgeUseCaseImpl instances for Dagger from a SplashNudgeRepository and a
 * HomeUrlProvider, the same pair of types that RequestFirstReviewNudgeUseCaseImpl_Factory uses.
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
public final class RequestReviewNudgeUseCaseImpl_Factory implements Factory<RequestReviewNudgeUseCaseImpl> {
  private Provider<SplashNudgeRepository> splashNudgeRepositoryProvider;

  private Provider<HomeUrlProvider> homeUrlProviderProvider;

  /**
   * Builds the use case from dependencies already in hand; the repository must come before the URL
   * provider to match the constructor call below.
   */
  public static RequestReviewNudgeUseCaseImpl newInstance(
      SplashNudgeRepository splashNudgeRepository, HomeUrlProvider homeUrlProvider) {
    return new RequestReviewNudgeUseCaseImpl(splashNudgeRepository, homeUrlProvider);
  }

  @Override
  public RequestReviewNudgeUseCaseImpl get() {
    return newInstance(splashNudgeRepositoryProvider.get(), homeUrlProviderProvider.get());
  }
}
