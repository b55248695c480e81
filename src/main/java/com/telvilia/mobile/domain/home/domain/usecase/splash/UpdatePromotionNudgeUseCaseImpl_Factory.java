/*
 * Creates UpdatePromotionNudgeUseCaseImpl for Dagger from four dependencies: a
 * SplashNudgeRepository, a NudgeCacheLogger, the easy-login suppress repository and a
 * CurrentTimeProvider. get resolves each one from its own provider and hands them to the
 * constructor through newInstance.
 */
package com.telvilia.mobile.domain.home.domain.usecase.splash;

import com.telvilia.mobile.common.domain.member.EasyLoginRegistrationUserIntendedSuppressRepository;
import com.telvilia.mobile.common.util.file.CurrentTimeProvider;
import com.telvilia.mobile.domain.home.data.repository.SplashNudgeRepository;
import com.telvilia.mobile.domain.home.monitoring.logger.NudgeCacheLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdatePromotionNudgeUseCaseImpl_Factory implements Factory<UpdatePromotionNudgeUseCaseImpl> {
  private Provider<SplashNudgeRepository> splashNudgeRepositoryProvider;

  private Provider<NudgeCacheLogger> nudgeCacheLoggerProvider;

  private Provider<EasyLoginRegistrationUserIntendedSuppressRepository> easyLoginSuppressRepositoryProvider;

  /**
   * Despite its name, this field is a Provider that wraps a CurrentTimeProvider, so its get
   * returns the CurrentTimeProvider object the use case receives, not a current time.
   */
  private Provider<CurrentTimeProvider> currentTimeProvider;

  public static UpdatePromotionNudgeUseCaseImpl newInstance(
      SplashNudgeRepository splashNudgeRepository, NudgeCacheLogger nudgeCacheLogger,
      EasyLoginRegistrationUserIntendedSuppressRepository easyLoginSuppressRepository,
      CurrentTimeProvider currentTimeProvider) {
    return new UpdatePromotionNudgeUseCaseImpl(splashNudgeRepository, nudgeCacheLogger, easyLoginSuppressRepository, currentTimeProvider);
  }

  @Override
  public UpdatePromotionNudgeUseCaseImpl get() {
    // A new use case is built on every call, and nothing is kept between calls.
    return newInstance(splashNudgeRepositoryProvider.get(), nudgeCacheLoggerProvider.get(), easyLoginSuppressRepositoryProvider.get(), currentTimeProvider.get());
  }
}
