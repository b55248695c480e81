/*
 * Builds SplashViewModel instances from twenty-one dependency providers: the nine that the Rlux
 * splash factory takes, plus twelve more, among them the easy-login use cases, repository and
 * logger. The constructor stores the providers without calling them. get() asks each provider for
 * one value and passes all twenty-one to newInstance, which calls the view model constructor
 * directly. Each get() call builds a fresh view model, and the factory holds no other state. One
 * parameter order runs through the fields, the constructor, get() and newInstance, and it is not
 * the Rlux factory's order.
 */
package com.telvilia.mobile.domain.startup.splash.mvvm.ui.viewmodel;

import com.telvilia.mobile.common.i18n.I18nBehavior;
import com.telvilia.mobile.common.logger.AppLaunchLogger;
import com.telvilia.mobile.common.module.region.DisparityComponentProvider;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.domain.home.common.data.repository.HomeAutoEasyLoginRepository;
import com.telvilia.mobile.domain.intro.common.repository.LoadIntroRepository;
import com.telvilia.mobile.domain.startup.splash.model.interactor.logger.IntroErrorLogger;
import com.telvilia.mobile.domain.startup.splash.mvvm.domain.CheckAutoEasyLoginUseCase;
import com.telvilia.mobile.domain.startup.splash.mvvm.domain.CheckAutoEasyLoginWithReasonUseCase;
import com.telvilia.mobile.domain.startup.splash.mvvm.domain.CheckOnboardingUseCase;
import com.telvilia.mobile.domain.startup.splash.mvvm.domain.ClearSplashThemeUseCase;
import com.telvilia.mobile.domain.startup.splash.mvvm.domain.GetSplashThemeUseCase;
import com.telvilia.mobile.domain.startup.splash.mvvm.domain.LoadIntroUseCase;
import com.telvilia.mobile.domain.startup.splash.mvvm.domain.ShowMarketSwitchNudgeUseCase;
import com.telvilia.mobile.domain.startup.splash.mvvm.domain.VerifyAndSyncLoginStatusUseCase;
import com.telvilia.mobile.domain.startup.splash.mvvm.domain.WaitSplashAnimationUseCase;
import com.telvilia.mobile.domain.startup.splash.mvvm.logger.SplashLogger;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.AutoEasyLoginUseCase;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.GetAutoEasyLoginEnableUseCase;
import com.telvilia.mobile.platform.member.biz.core.easylogin.logger.EasyLoginLogger;
import com.telvilia.mobile.platform.member.easyloginv2.domain.usecase.AutoEasyLoginV2UseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  /**
   * Each field holds one provider and is read only inside get(), so every dependency is requested
   * once per get() call, when the view model is created.
   */
  private final Provider<GetSplashThemeUseCase> getSplashThemeUseCaseProvider;

  private final Provider<ClearSplashThemeUseCase> clearSplashThemeUseCaseProvider;

  private final Provider<VerifyAndSyncLoginStatusUseCase> verifyAndSyncLoginStatusUseCaseProvider;

  private final Provider<LoadIntroUseCase> loadIntroUseCaseProvider;

  private final Provider<CheckOnboardingUseCase> checkOnboardingUseCaseProvider;

  /**
   * The view model receives the plain check and the with-reason check as two separate arguments,
   * each with its own provider.
   */
  private final Provider<CheckAutoEasyLoginUseCase> checkAutoEasyLoginUseCaseProvider;

  private final Provider<CheckAutoEasyLoginWithReasonUseCase> checkAutoEasyLoginWithReasonUseCaseProvider;

  private final Provider<AutoEasyLoginUseCase> autoEasyLoginUseCaseProvider;

  private final Provider<HomeAutoEasyLoginRepository> homeAutoEasyLoginRepositoryProvider;

  private final Provider<SplashLogger> splashLoggerProvider;

  private final Provider<IntroErrorLogger> introErrorLoggerProvider;

  private final Provider<I18nBehavior> i18nBehaviorProvider;

  private final Provider<CrashlyticsWrapper> crashlyticsWrapperProvider;

  /**
   * The doubled suffix comes from adding Provider to a type already named
   * DisparityComponentProvider; the field supplies that type, not a provider of providers.
   */
  private final Provider<DisparityComponentProvider> disparityComponentProviderProvider;

  private final Provider<EasyLoginLogger> easyLoginLoggerProvider;

  private final Provider<AppLaunchLogger> appLaunchLoggerProvider;

  private final Provider<GetAutoEasyLoginEnableUseCase> getAutoEasyLoginEnableUseCaseProvider;

  private final Provider<ShowMarketSwitchNudgeUseCase> showMarketSwitchNudgeUseCaseProvider;

  /**
   * The wait-animation provider is nineteenth of twenty-one here but first in the Rlux factory, so
   * an argument list copied between the two factories must be reordered.
   */
  private final Provider<WaitSplashAnimationUseCase> waitSplashAnimationUseCaseProvider;

  private final Provider<AutoEasyLoginV2UseCase> autoEasyLoginV2UseCaseProvider;

  private final Provider<LoadIntroRepository> loadIntroRepositoryProvider;

  /**
   * Takes the providers in the same order as the view model constructor's parameters; none of them
   * is called here.
   */
  public SplashViewModel_Factory(Provider<GetSplashThemeUseCase> getSplashThemeUseCaseProvider,
      Provider<ClearSplashThemeUseCase> clearSplashThemeUseCaseProvider,
      Provider<VerifyAndSyncLoginStatusUseCase> verifyAndSyncLoginStatusUseCaseProvider,
      Provider<LoadIntroUseCase> loadIntroUseCaseProvider,
      Provider<CheckOnboardingUseCase> checkOnboardingUseCaseProvider,
      Provider<CheckAutoEasyLoginUseCase> checkAutoEasyLoginUseCaseProvider,
      Provider<CheckAutoEasyLoginWithReasonUseCase> checkAutoEasyLoginWithReasonUseCaseProvider,
      Provider<AutoEasyLoginUseCase> autoEasyLoginUseCaseProvider,
      Provider<HomeAutoEasyLoginRepository> homeAutoEasyLoginRepositoryProvider,
      Provider<SplashLogger> splashLoggerProvider,
      Provider<IntroErrorLogger> introErrorLoggerProvider, Provider<I18nBehavior> i18nBehaviorProvider,
      Provider<CrashlyticsWrapper> crashlyticsWrapperProvider,
      Provider<DisparityComponentProvider> disparityComponentProviderProvider,
      Provider<EasyLoginLogger> easyLoginLoggerProvider,
      Provider<AppLaunchLogger> appLaunchLoggerProvider,
      Provider<GetAutoEasyLoginEnableUseCase> getAutoEasyLoginEnableUseCaseProvider,
      Provider<ShowMarketSwitchNudgeUseCase> showMarketSwitchNudgeUseCaseProvider,
      Provider<WaitSplashAnimationUseCase> waitSplashAnimationUseCaseProvider,
      Provider<AutoEasyLoginV2UseCase> autoEasyLoginV2UseCaseProvider,
      Provider<LoadIntroRepository> loadIntroRepositoryProvider) {
    // Plain assignments with no null check, so a null provider only fails when get() first calls
    // it.
    this.getSplashThemeUseCaseProvider = getSplashThemeUseCaseProvider;
    this.clearSplashThemeUseCaseProvider = clearSplashThemeUseCaseProvider;
    this.verifyAndSyncLoginStatusUseCaseProvider = verifyAndSyncLoginStatusUseCaseProvider;
    this.loadIntroUseCaseProvider = loadIntroUseCaseProvider;
    this.checkOnboardingUseCaseProvider = checkOnboardingUseCaseProvider;
    this.checkAutoEasyLoginUseCaseProvider = checkAutoEasyLoginUseCaseProvider;
    this.checkAutoEasyLoginWithReasonUseCaseProvider = checkAutoEasyLoginWithReasonUseCaseProvider;
    this.autoEasyLoginUseCaseProvider = autoEasyLoginUseCaseProvider;
    this.homeAutoEasyLoginRepositoryProvider = homeAutoEasyLoginRepositoryProvider;
    this.splashLoggerProvider = splashLoggerProvider;
    this.introErrorLoggerProvider = introErrorLoggerProvider;
    this.i18nBehaviorProvider = i18nBehaviorProvider;
    this.crashlyticsWrapperProvider = crashlyticsWrapperProvider;
    this.disparityComponentProviderProvider = disparityComponentProviderProvider;
    this.easyLoginLoggerProvider = easyLoginLoggerProvider;
    this.appLaunchLoggerProvider = appLaunchLoggerProvider;
    this.getAutoEasyLoginEnableUseCaseProvider = getAutoEasyLoginEnableUseCaseProvider;
    this.showMarketSwitchNudgeUseCaseProvider = showMarketSwitchNudgeUseCaseProvider;
    this.waitSplashAnimationUseCaseProvider = waitSplashAnimationUseCaseProvider;
    this.autoEasyLoginV2UseCaseProvider = autoEasyLoginV2UseCaseProvider;
    this.loadIntroRepositoryProvider = loadIntroRepositoryProvider;
  }

  /**
   * Meets the Factory contract by returning a distinct SplashViewModel on each call, never a
   * cached one.
   */
  @Override
  public SplashViewModel get() {
    // Arguments are evaluated left to right, so the providers are asked in constructor order, the
    // theme use case first and the intro repository last; if any provider throws, the later ones
    // are not called and no view model is created.
    return newInstance(getSplashThemeUseCaseProvider.get(), clearSplashThemeUseCaseProvider.get(), verifyAndSyncLoginStatusUseCaseProvider.get(), loadIntroUseCaseProvider.get(), checkOnboardingUseCaseProvider.get(), checkAutoEasyLoginUseCaseProvider.get(), checkAutoEasyLoginWithReasonUseCaseProvider.get(), autoEasyLoginUseCaseProvider.get(), homeAutoEasyLoginRepositoryProvider.get(), splashLoggerProvider.get(), introErrorLoggerProvider.get(), i18nBehaviorProvider.get(), crashlyticsWrapperProvider.get(), disparityComponentProviderProvider.get(), easyLoginLoggerProvider.get(), appLaunchLoggerProvider.get(), getAutoEasyLoginEnableUseCaseProvider.get(), showMarketSwitchNudgeUseCaseProvider.get(), waitSplashAnimationUseCaseProvider.get(), autoEasyLoginV2UseCaseProvider.get(), loadIntroRepositoryProvider.get());
  }

  /**
   * Static builder that bypasses the providers and takes already resolved dependencies in the
   * order get() uses, so a caller with its own instances can create the view model directly.
   */
  public static SplashViewModel newInstance(GetSplashThemeUseCase getSplashThemeUseCase,
      ClearSplashThemeUseCase clearSplashThemeUseCase,
      VerifyAndSyncLoginStatusUseCase verifyAndSyncLoginStatusUseCase,
      LoadIntroUseCase loadIntroUseCase, CheckOnboardingUseCase checkOnboardingUseCase,
      CheckAutoEasyLoginUseCase checkAutoEasyLoginUseCase,
      CheckAutoEasyLoginWithReasonUseCase checkAutoEasyLoginWithReasonUseCase,
      AutoEasyLoginUseCase autoEasyLoginUseCase,
      HomeAutoEasyLoginRepository homeAutoEasyLoginRepository, SplashLogger splashLogger,
      IntroErrorLogger introErrorLogger, I18nBehavior i18nBehavior,
      CrashlyticsWrapper crashlyticsWrapper,
      DisparityComponentProvider disparityComponentProvider, EasyLoginLogger easyLoginLogger,
      AppLaunchLogger appLaunchLogger, GetAutoEasyLoginEnableUseCase getAutoEasyLoginEnableUseCase,
      ShowMarketSwitchNudgeUseCase showMarketSwitchNudgeUseCase,
      WaitSplashAnimationUseCase waitSplashAnimationUseCase,
      AutoEasyLoginV2UseCase autoEasyLoginV2UseCase, LoadIntroRepository loadIntroRepository) {
    // Arguments pass to the constructor unchanged and unchecked, and every call returns a new
    // object.
    return new SplashViewModel(getSplashThemeUseCase, clearSplashThemeUseCase, verifyAndSyncLoginStatusUseCase, loadIntroUseCase, checkOnboardingUseCase, checkAutoEasyLoginUseCase, checkAutoEasyLoginWithReasonUseCase, autoEasyLoginUseCase, homeAutoEasyLoginRepository, splashLogger, introErrorLogger, i18nBehavior, crashlyticsWrapper, disparityComponentProvider, easyLoginLogger, appLaunchLogger, getAutoEasyLoginEnableUseCase, showMarketSwitchNudgeUseCase, waitSplashAnimationUseCase, autoEasyLoginV2UseCase, loadIntroRepository);
  }
}
