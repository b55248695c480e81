/*
 * Dagger members injector that fills seventeen fields of SplashFragment. These cover logging,
 * region and locale behavior, dialogs, host URLs, crash reporting and intent building.
 * injectMembers reads each provider once and passes the value to a matching static injectX method,
 * which writes the field directly. The static methods can also be called on their own to set a
 * single field without a Provider. Because these are plain field writes from another class, each
 * target field in SplashFragment must be non-private and non-final.
 */
package com.telvilia.mobile.domain.startup.splash.mvvm.ui.view;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.i18n.locale.ApplicationLanguageProvider;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.logger.AppLaunchLogger;
import com.telvilia.mobile.common.logger.AutoEasyLoginLogger;
import com.telvilia.mobile.common.network.dto.HostUrlsProvider;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.common.wrapper.DialogWrapper;
import com.telvilia.mobile.domain.eng.common.EngModeOnOffChecker;
import com.telvilia.mobile.domain.home.common.AppStartTimeTracker;
import com.telvilia.mobile.domain.home.common.deeplink.MainRemoteIntentBuilder;
import com.telvilia.mobile.domain.intro.common.logger.IntroLogger;
import com.telvilia.mobile.domain.intro.common.region.DefaultRegionProvider;
import com.telvilia.mobile.domain.intro.common.region.MarketPreferenceInitializer;
import com.telvilia.mobile.domain.startup.splash.model.interactor.logger.LatencyLogger;
import com.telvilia.mobile.i18n.locale.LocaleBehaviorProvider;
import com.telvilia.mobile.i18n.region.RegionBehaviorProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SplashFragment_MembersInjector implements MembersInjector<SplashFragment> {
  private Provider<MainRemoteIntentBuilder> mainRemoteIntentBuilderProvider;

  private Provider<EngModeOnOffChecker> engModeOnOffCheckerProvider;

  private Provider<DeviceUser> deviceUserProvider;

  private Provider<LatencyLogger> latencyLoggerProvider;

  private Provider<DialogWrapper> dialogWrapperProvider;

  private Provider<GlobalDispatcher> globalDispatcherProvider;

  private Provider<HostUrlsProvider> hostUrlsProvider;

  private Provider<CrashlyticsWrapper> crashlyticsWrapperProvider;

  private Provider<AppStartTimeTracker> appStartTimeTrackerProvider;

  private Provider<RegionBehaviorProvider> regionBehaviorProvider;

  private Provider<LocaleBehaviorProvider> localeBehaviorProvider;

  private Provider<DefaultRegionProvider> defaultRegionProvider;

  private Provider<MarketPreferenceInitializer> marketPreferenceInitializerProvider;

  private Provider<AutoEasyLoginLogger> autoEasyLoginLoggerProvider;

  private Provider<AppLaunchLogger> appLaunchLoggerProvider;

  private Provider<IntroLogger> introLoggerProvider;

  private Provider<ApplicationLanguageProvider> applicationLanguageProvider;

  /**
   * Assigns one field per provider call, in a fixed order. If a provider throws, the fields before
   * it are already set and every field after it stays unset. The order only matters when a
   * provider's get() has side effects.
   */
  @Override
  public void injectMembers(SplashFragment instance) {
    injectMainRemoteIntentBuilder(instance, mainRemoteIntentBuilderProvider.get());
    injectEngModeOnOffChecker(instance, engModeOnOffCheckerProvider.get());
    injectDeviceUser(instance, deviceUserProvider.get());
    injectLatencyLogger(instance, latencyLoggerProvider.get());
    injectDialogWrapper(instance, dialogWrapperProvider.get());
    injectGlobalDispatcher(instance, globalDispatcherProvider.get());
    injectHostUrlsProvider(instance, hostUrlsProvider.get());
    injectCrashlyticsWrapper(instance, crashlyticsWrapperProvider.get());
    injectAppStartTimeTracker(instance, appStartTimeTrackerProvider.get());
    injectRegionBehaviorProvider(instance, regionBehaviorProvider.get());
    injectLocaleBehaviorProvider(instance, localeBehaviorProvider.get());
    injectDefaultRegionProvider(instance, defaultRegionProvider.get());
    injectMarketPreferenceInitializer(instance, marketPreferenceInitializerProvider.get());
    injectAutoEasyLoginLogger(instance, autoEasyLoginLoggerProvider.get());
    injectAppLaunchLogger(instance, appLaunchLoggerProvider.get());
    injectIntroLogger(instance, introLoggerProvider.get());
    injectApplicationLanguageProvider(instance, applicationLanguageProvider.get());
  }

  /**
   * The static setters are listed alphabetically, not in the order injectMembers calls them. This
   * one runs fifteenth.
   */
  public static void injectAppLaunchLogger(SplashFragment instance, AppLaunchLogger appLaunchLogger) {
    instance.appLaunchLogger = appLaunchLogger;
  }

  /**
   * Runs ninth in injectMembers and stores the argument as given, with no null check.
   */
  public static void injectAppStartTimeTracker(SplashFragment instance,
      AppStartTimeTracker appStartTimeTracker) {
    instance.appStartTimeTracker = appStartTimeTracker;
  }

  /**
   * Runs last, so the language provider is set after every other field.
   */
  public static void injectApplicationLanguageProvider(SplashFragment instance,
      ApplicationLanguageProvider applicationLanguageProvider) {
    instance.applicationLanguageProvider = applicationLanguageProvider;
  }

  /**
   * Runs fourteenth, and a second call simply overwrites the field with the new logger.
   */
  public static void injectAutoEasyLoginLogger(SplashFragment instance,
      AutoEasyLoginLogger autoEasyLoginLogger) {
    instance.autoEasyLoginLogger = autoEasyLoginLogger;
  }

  /**
   * Runs eighth and writes only this one field, touching no other state.
   */
  public static void injectCrashlyticsWrapper(SplashFragment instance,
      CrashlyticsWrapper crashlyticsWrapper) {
    instance.crashlyticsWrapper = crashlyticsWrapper;
  }

  /**
   * Runs twelfth, after the region and locale behavior providers have been set.
   */
  public static void injectDefaultRegionProvider(SplashFragment instance,
      DefaultRegionProvider defaultRegionProvider) {
    instance.defaultRegionProvider = defaultRegionProvider;
  }

  /**
   * Runs third. The same DeviceUser type is also passed to SplashLoggerImpl through its factory.
   */
  public static void injectDeviceUser(SplashFragment instance, DeviceUser deviceUser) {
    instance.deviceUser = deviceUser;
  }

  /**
   * Runs fifth, and it can be called on its own to replace only the dialog wrapper.
   */
  public static void injectDialogWrapper(SplashFragment instance, DialogWrapper dialogWrapper) {
    instance.dialogWrapper = dialogWrapper;
  }

  /**
   * Runs second, right after the intent builder.
   */
  public static void injectEngModeOnOffChecker(SplashFragment instance,
      EngModeOnOffChecker engModeOnOffChecker) {
    instance.engModeOnOffChecker = engModeOnOffChecker;
  }

  /**
   * Runs sixth, and like the other setters it changes nothing but its own field.
   */
  public static void injectGlobalDispatcher(SplashFragment instance,
      GlobalDispatcher globalDispatcher) {
    instance.globalDispatcher = globalDispatcher;
  }

  /**
   * Runs seventh. The parameter shares its name with the provider field in this class, but only
   * the fragment's field is written.
   */
  public static void injectHostUrlsProvider(SplashFragment instance,
      HostUrlsProvider hostUrlsProvider) {
    instance.hostUrlsProvider = hostUrlsProvider;
  }

  /**
   * Runs sixteenth, just before the application language provider.
   */
  public static void injectIntroLogger(SplashFragment instance, IntroLogger introLogger) {
    instance.introLogger = introLogger;
  }

  /**
   * Runs fourth. The value is taken from latencyLoggerProvider at injection time and is not
   * refreshed afterward.
   */
  public static void injectLatencyLogger(SplashFragment instance, LatencyLogger latencyLogger) {
    instance.latencyLogger = latencyLogger;
  }

  /**
   * Runs eleventh, right after the region behavior provider.
   */
  public static void injectLocaleBehaviorProvider(SplashFragment instance,
      LocaleBehaviorProvider localeBehaviorProvider) {
    instance.localeBehaviorProvider = localeBehaviorProvider;
  }

  /**
   * Runs first in injectMembers, so this field is already set if a later provider throws.
   */
  public static void injectMainRemoteIntentBuilder(SplashFragment instance,
      MainRemoteIntentBuilder mainRemoteIntentBuilder) {
    instance.mainRemoteIntentBuilder = mainRemoteIntentBuilder;
  }

  /**
   * Runs thirteenth, after the default region provider.
   */
  public static void injectMarketPreferenceInitializer(SplashFragment instance,
      MarketPreferenceInitializer marketPreferenceInitializer) {
    instance.marketPreferenceInitializer = marketPreferenceInitializer;
  }

  /**
   * Runs tenth. This setter and the two after it fill the region and locale fields as a group.
   */
  public static void injectRegionBehaviorProvider(SplashFragment instance,
      RegionBehaviorProvider regionBehaviorProvider) {
    instance.regionBehaviorProvider = regionBehaviorProvider;
  }
}
