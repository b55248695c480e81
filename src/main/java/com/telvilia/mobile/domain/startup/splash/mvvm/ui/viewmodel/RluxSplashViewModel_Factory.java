/*
 * Builds RluxSplashViewModel instances from nine dependency providers. The constructor only stores
 * the providers, so no dependency is created until get() runs. get() then asks each provider for
 * one value and hands all nine to newInstance, which calls the view model constructor directly.
 * Each get() call yields a new view model, and the factory keeps no other state. The fields, the
 * constructor, get() and newInstance all list the dependencies in one order, so adding or removing
 * one means changing all four together.
 */
package com.telvilia.mobile.domain.startup.splash.mvvm.ui.viewmodel;

import com.telvilia.mobile.domain.intro.common.repository.LoadIntroRepository;
import com.telvilia.mobile.domain.startup.splash.model.interactor.logger.IntroErrorLogger;
import com.telvilia.mobile.domain.startup.splash.mvvm.domain.CheckOnboardingUseCase;
import com.telvilia.mobile.domain.startup.splash.mvvm.domain.ClearSplashThemeUseCase;
import com.telvilia.mobile.domain.startup.splash.mvvm.domain.GetSplashThemeUseCase;
import com.telvilia.mobile.domain.startup.splash.mvvm.domain.LoadIntroUseCase;
import com.telvilia.mobile.domain.startup.splash.mvvm.domain.VerifyAndSyncLoginStatusUseCase;
import com.telvilia.mobile.domain.startup.splash.mvvm.domain.WaitSplashAnimationUseCase;
import com.telvilia.mobile.domain.startup.splash.mvvm.logger.SplashLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RluxSplashViewModel_Factory implements Factory<RluxSplashViewModel> {
  /**
   * One provider per view model dependency, set once in the constructor and read on every get()
   * call, so each value is fetched when a view model is created, not when the factory is built.
   */
  private final Provider<WaitSplashAnimationUseCase> waitSplashAnimationUseCaseProvider;

  private final Provider<GetSplashThemeUseCase> getSplashThemeUseCaseProvider;

  private final Provider<ClearSplashThemeUseCase> clearSplashThemeUseCaseProvider;

  private final Provider<VerifyAndSyncLoginStatusUseCase> verifyAndSyncLoginStatusUseCaseProvider;

  private final Provider<LoadIntroUseCase> loadIntroUseCaseProvider;

  private final Provider<CheckOnboardingUseCase> checkOnboardingUseCaseProvider;

  private final Provider<SplashLogger> splashLoggerProvider;

  private final Provider<IntroErrorLogger> introErrorLoggerProvider;

  private final Provider<LoadIntroRepository> loadIntroRepositoryProvider;

  public RluxSplashViewModel_Factory(
      Provider<WaitSplashAnimationUseCase> waitSplashAnimationUseCaseProvider,
      Provider<GetSplashThemeUseCase> getSplashThemeUseCaseProvider,
      Provider<ClearSplashThemeUseCase> clearSplashThemeUseCaseProvider,
      Provider<VerifyAndSyncLoginStatusUseCase> verifyAndSyncLoginStatusUseCaseProvider,
      Provider<LoadIntroUseCase> loadIntroUseCaseProvider,
      Provider<CheckOnboardingUseCase> checkOnboardingUseCaseProvider,
      Provider<SplashLogger> splashLoggerProvider,
      Provider<IntroErrorLogger> introErrorLoggerProvider,
      Provider<LoadIntroRepository> loadIntroRepositoryProvider) {
    // Plain assignment with no null check: a null provider is only noticed when get() calls it.
    this.waitSplashAnimationUseCaseProvider = waitSplashAnimationUseCaseProvider;
    this.getSplashThemeUseCaseProvider = getSplashThemeUseCaseProvider;
    this.clearSplashThemeUseCaseProvider = clearSplashThemeUseCaseProvider;
    this.verifyAndSyncLoginStatusUseCaseProvider = verifyAndSyncLoginStatusUseCaseProvider;
    this.loadIntroUseCaseProvider = loadIntroUseCaseProvider;
    this.checkOnboardingUseCaseProvider = checkOnboardingUseCaseProvider;
    this.splashLoggerProvider = splashLoggerProvider;
    this.introErrorLoggerProvider = introErrorLoggerProvider;
    this.loadIntroRepositoryProvider = loadIntroRepositoryProvider;
  }

  @Override
  public RluxSplashViewModel get() {
    // Java evaluates arguments left to right, so the wait-animation provider is asked first and
    // the intro repository last; if any provider throws, the later ones are not called and no view
    // model is built.
    return newInstance(waitSplashAnimationUseCaseProvider.get(), getSplashThemeUseCaseProvider.get(), clearSplashThemeUseCaseProvider.get(), verifyAndSyncLoginStatusUseCaseProvider.get(), loadIntroUseCaseProvider.get(), checkOnboardingUseCaseProvider.get(), splashLoggerProvider.get(), introErrorLoggerProvider.get(), loadIntroRepositoryProvider.get());
  }

  /**
   * Static builder that skips the providers, for callers that already hold the nine dependencies
   * in the same order get() uses.
   */
  public static RluxSplashViewModel newInstance(
      WaitSplashAnimationUseCase waitSplashAnimationUseCase,
      GetSplashThemeUseCase getSplashThemeUseCase, ClearSplashThemeUseCase clearSplashThemeUseCase,
      VerifyAndSyncLoginStatusUseCase verifyAndSyncLoginStatusUseCase,
      LoadIntroUseCase loadIntroUseCase, CheckOnboardingUseCase checkOnboardingUseCase,
      SplashLogger splashLogger, IntroErrorLogger introErrorLogger,
      LoadIntroRepository loadIntroRepository) {
    // Arguments reach the constructor exactly as passed, and each call returns a new object.
    return new RluxSplashViewModel(waitSplashAnimationUseCase, getSplashThemeUseCase, clearSplashThemeUseCase, verifyAndSyncLoginStatusUseCase, loadIntroUseCase, checkOnboardingUseCase, splashLogger, introErrorLogger, loadIntroRepository);
  }
}
