/*
 * Supplies LoadIntroUseCaseImpl objects for Dagger. It stores providers for the intro interactor,
 * a latency logger, the intro callback bridge, the intro repository and the cached A/B test
 * preferences. get() resolves all five in that order and passes them through newInstance to the
 * use case constructor. The bridge arrives typed as the IntroCallbackBridge interface, which
 * carries the emitter setter for intro responses.
 */
package com.telvilia.mobile.domain.startup.splash.mvvm.domain;

import com.telvilia.mobile.common.module.CachedABTestSharedPref;
import com.telvilia.mobile.domain.intro.common.repository.LoadIntroRepository;
import com.telvilia.mobile.domain.startup.splash.model.interactor.IntroInteractor;
import com.telvilia.mobile.domain.startup.splash.model.interactor.logger.LatencyLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoadIntroUseCaseImpl_Factory implements Factory<LoadIntroUseCaseImpl> {
  private final Provider<IntroInteractor> introInteractorProvider;

  private final Provider<LatencyLogger> latencyLoggerProvider;

  /**
   * Typed as the interface rather than a concrete class, so the bridge used here is whatever
   * object this provider returns.
   */
  private final Provider<IntroCallbackBridge> introCallbackBridgeProvider;

  private final Provider<LoadIntroRepository> loadIntroRepositoryProvider;

  private final Provider<CachedABTestSharedPref> cachedABTestSharedPrefProvider;

  public LoadIntroUseCaseImpl_Factory(Provider<IntroInteractor> introInteractorProvider,
      Provider<LatencyLogger> latencyLoggerProvider,
      Provider<IntroCallbackBridge> introCallbackBridgeProvider,
      Provider<LoadIntroRepository> loadIntroRepositoryProvider,
      Provider<CachedABTestSharedPref> cachedABTestSharedPrefProvider) {
    this.introInteractorProvider = introInteractorProvider;
    this.latencyLoggerProvider = latencyLoggerProvider;
    this.introCallbackBridgeProvider = introCallbackBridgeProvider;
    this.loadIntroRepositoryProvider = loadIntroRepositoryProvider;
    this.cachedABTestSharedPrefProvider = cachedABTestSharedPrefProvider;
  }

  @Override
  public LoadIntroUseCaseImpl get() {
    // Each call resolves the providers left to right and builds a new use case. Sharing of the
    // interactor or bridge depends on what the providers return.
    return newInstance(introInteractorProvider.get(), latencyLoggerProvider.get(), introCallbackBridgeProvider.get(), loadIntroRepositoryProvider.get(), cachedABTestSharedPrefProvider.get());
  }

  /**
   * The same five dependencies in constructor order, for building the use case without providers.
   */
  public static LoadIntroUseCaseImpl newInstance(IntroInteractor introInteractor,
      LatencyLogger latencyLogger, IntroCallbackBridge introCallbackBridge,
      LoadIntroRepository loadIntroRepository,
      CachedABTestSharedPref cachedABTestSharedPref) {
    return new LoadIntroUseCaseImpl(introInteractor, latencyLogger, introCallbackBridge, loadIntroRepository, cachedABTestSharedPref);
  }
}
