/*
 * Creates RemoveDisplayedNudgeUseCaseImpl instances for Dagger, supplying a SplashNudgeRepository
 * and a NudgeCacheLogger, each read from its own provider when get is called.
 */
package com.telvilia.mobile.domain.home.domain.usecase.splash;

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
public final class RemoveDisplayedNudgeUseCaseImpl_Factory implements Factory<RemoveDisplayedNudgeUseCaseImpl> {
  private Provider<SplashNudgeRepository> splashNudgeRepositoryProvider;

  private Provider<NudgeCacheLogger> nudgeCacheLoggerProvider;

  /**
   * Static entry point that builds the use case from dependencies that are already resolved; the
   * repository comes first and the logger second, matching the constructor.
   */
  public static RemoveDisplayedNudgeUseCaseImpl newInstance(
      SplashNudgeRepository splashNudgeRepository, NudgeCacheLogger nudgeCacheLogger) {
    return new RemoveDisplayedNudgeUseCaseImpl(splashNudgeRepository, nudgeCacheLogger);
  }

  @Override
  public RemoveDisplayedNudgeUseCaseImpl get() {
    return newInstance(splashNudgeRepositoryProvider.get(), nudgeCacheLoggerProvider.get());
  }
}
