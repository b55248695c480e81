/*
 * Supplies IntroLogger, which the companion builds on top of a PendingLogRepository.
 */
package com.telvilia.mobile.domain.intro.module;

import com.telvilia.mobile.domain.intro.common.logger.IntroLogger;
import com.telvilia.mobile.domain.startup.region.repository.PendingLogRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class IntroSingletonModule_Companion_ProvideIntroLoggerFactory implements Factory<IntroLogger> {
  /**
   * Resolved at each get(). The repository's own factory is also Singleton-scoped, so dependents
   * receive one shared repository.
   */
  private Provider<PendingLogRepository> pendingLogRepositoryProvider;

  @Override
  public IntroLogger get() {
    return provideIntroLogger(pendingLogRepositoryProvider.get());
  }

  /**
   * Because of the Singleton scope, the component calls this at most once and caches the logger. A
   * direct call outside the component bypasses that cache.
   */
  public static IntroLogger provideIntroLogger(PendingLogRepository pendingLogRepository) {
    return Preconditions.d(IntroSingletonModule.Companion.provideIntroLogger(pendingLogRepository));
  }
}
