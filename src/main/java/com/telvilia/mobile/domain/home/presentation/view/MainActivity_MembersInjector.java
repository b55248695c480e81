/*
 * Dagger members injector for MainActivity. injectMembers calls get() once on each Provider field
 * and passes each result to a static setter. The first two results go through
 * BaseMvvmActivity_MembersInjector, because those fields live in the superclass. The rest go
 * through this class's public static setters, which write straight into MainActivity's fields. The
 * fixed call order in injectMembers is the order in which the fields are assigned, and any setter
 * can also be called on its own to set a single field.
 */
package com.telvilia.mobile.domain.home.presentation.view;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.appsflyer.AppsFlyerDeepLinkHandler;
import com.telvilia.mobile.common.appsflyer.AppsFlyerLogger;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.intentbuilder.IntentValidator;
import com.telvilia.mobile.common.logger.AppLaunchLogger;
import com.telvilia.mobile.common.logger.util.CampaignLogProvider;
import com.telvilia.mobile.common.module.region.DisparityComponentProvider;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.multisourcemap.abtestmap.ABTestMap;
import com.telvilia.mobile.common.network.NetworkUtilProvider;
import com.telvilia.mobile.common.network.dto.HostUrlsProvider;
import com.telvilia.mobile.common.network.url.UriParameterUpdater;
import com.telvilia.mobile.common.startup.ApplicationStartDataSource;
import com.telvilia.mobile.common.util.AppIconChangeManager;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.common.wrapper.CartTooltipWrapper;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.common.wrapper.GoogleAdvertisingIdProvider;
import com.telvilia.mobile.commonui.architecture.activity.BaseMvvmActivity_MembersInjector;
import com.telvilia.mobile.domain.advertising.AdvertisingInitializer;
import com.telvilia.mobile.domain.home.common.AppStartTimeTracker;
import com.telvilia.mobile.domain.home.common.module.HomeDataStore;
import com.telvilia.mobile.domain.home.di.provider.HomeFragmentProvider;
import com.telvilia.mobile.domain.intro.common.module.AppExecuteTypeProvider;
import com.telvilia.mobile.domain.intro.common.module.IntroBehavior;
import com.telvilia.mobile.domain.intro.common.module.IntroFragmentProvider;
import com.telvilia.mobile.domain.intro.common.module.IntroModelProvider;
import com.telvilia.mobile.domain.intro.common.module.LocaleSelectionFragmentProvider;
import com.telvilia.mobile.domain.mlp.interfaces.module.MlpAppOpenRedirector;
import com.telvilia.mobile.domain.notification.interfaces.badge.CountBadgeHandler;
import com.telvilia.mobile.domain.notification.interfaces.module.NotificationAppStateHandler;
import com.telvilia.mobile.domain.notification.interfaces.push.PushBehavior;
import com.telvilia.mobile.domain.security.common.module.SecurityToolManager;
import com.telvilia.mobile.platform.member.biz.core.login.network.LanguageConfigurationProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import java.util.Set;

@DaggerGenerated
@QualifierMetadata
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Its value goes to BaseMvvmActivity_MembersInjector.injectIntentValidator, not to a setter in
   * this class, because the target field is in the superclass.
   */
  private Provider<IntentValidator> intentValidatorProvider;

  /**
   * Also consumed through BaseMvvmActivity_MembersInjector, for the superclass's font-scale field.
   */
  private Provider<FontScaleInfoProvider> fontScaleInfoProvider;

  private Provider<DeviceUser> deviceUserProvider;

  private Provider<SchemeHandler> schemeHandlerProvider;

  private Provider<GlobalDispatcher> globalDispatcherProvider;

  private Provider<PushBehavior> pushBehaviorProvider;

  private Provider<SecurityToolManager> securityToolManagerProvider;

  private Provider<IntroBehavior> introBehaviorProvider;

  /**
   * Holds a Provider of an IntroModelProvider. MainActivity.introModelProvider receives the object
   * from get(), not this Provider.
   */
  private Provider<IntroModelProvider> introModelProvider;

  private Provider<CountBadgeHandler> countBadgeHandlerProvider;

  /**
   * As with the other fields named "...Provider", what reaches the activity is the resolved
   * instance, never the Provider wrapper.
   */
  private Provider<AppExecuteTypeProvider> appExecuteTypeProvider;

  private Provider<IntroFragmentProvider> introFragmentProvider;

  private Provider<NotificationAppStateHandler> notificationAppStateHandlerProvider;

  private Provider<CrashlyticsWrapper> crashlyticsWrapperProvider;

  private Provider<HomeDataStore> homeDataStoreProvider;

  private Provider<AppStartTimeTracker> appStartTimeTrackerProvider;

  private Provider<CampaignLogProvider> campaignLogProvider;

  private Provider<ReferrerStore> referrerStoreProvider;

  private Provider<LocaleSelectionFragmentProvider> localeSelectionFragmentProvider;

  private Provider<DisparityComponentProvider> disparityComponentProvider;

  private Provider<GoogleAdvertisingIdProvider> googleAdvertisingIdProvider;

  private Provider<NetworkUtilProvider> networkUtilProvider;

  private Provider<UriParameterUpdater> uriParameterUpdaterProvider;

  private Provider<HomeFragmentProvider> homeFragmentProvider;

  /**
   * A raw Provider<Set>. Its value reaches MainActivity.appLinkRuleParsers through
   * injectAppLinkRuleParsers, and no element type is checked at either step.
   */
  private Provider<Set> setProvider;

  private Provider<ApplicationStartDataSource> applicationStartDataSourceProvider;

  private Provider<ABTestMap> abTestMapProvider;

  private Provider<HostUrlsProvider> hostUrlsProvider;

  /**
   * A Provider like every other field here. injectMembers passes its get() result to
   * injectMlpAppOpenRedirector.
   */
  private Provider<MlpAppOpenRedirector> mlpAppOpenRedirectorFactory;

  private Provider<LanguageConfigurationProvider> languageConfigurationProvider;

  private Provider<AppLaunchLogger> appLaunchLoggerProvider;

  private Provider<CartTooltipWrapper> cartTooltipWrapperProvider;

  private Provider<AppsFlyerDeepLinkHandler> appsFlyerDeepLinkHandlerProvider;

  private Provider<AppsFlyerLogger> appsFlyerLoggerProvider;

  private Provider<AppIconChangeManager> appIconChangeManagerProvider;

  private Provider<AdvertisingInitializer> advertisingInitializerProvider;

  /**
   * Each call to injectMembers calls get() on every provider again. Whether that yields a new or a
   * shared instance depends on how each binding is scoped.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    // The superclass fields are assigned first, before any field that MainActivity declares.
    BaseMvvmActivity_MembersInjector.injectIntentValidator(instance, intentValidatorProvider.get());
    BaseMvvmActivity_MembersInjector.injectFontScaleInfoProvider(instance, fontScaleInfoProvider.get());
    // From here on, the static setters below fill MainActivity's own fields, one provider per
    // field.
    injectDeviceUser(instance, deviceUserProvider.get());
    injectSchemeHandler(instance, schemeHandlerProvider.get());
    injectGlobalDispatcher(instance, globalDispatcherProvider.get());
    injectPushBehavior(instance, pushBehaviorProvider.get());
    injectSecurityToolManager(instance, securityToolManagerProvider.get());
    injectIntroBehavior(instance, introBehaviorProvider.get());
    injectIntroModelProvider(instance, introModelProvider.get());
    injectCountBadgeHandler(instance, countBadgeHandlerProvider.get());
    injectAppExecuteTypeProvider(instance, appExecuteTypeProvider.get());
    injectIntroFragmentProvider(instance, introFragmentProvider.get());
    injectNotificationAppStateHandler(instance, notificationAppStateHandlerProvider.get());
    injectCrashlyticsWrapper(instance, crashlyticsWrapperProvider.get());
    injectHomeDataStore(instance, homeDataStoreProvider.get());
    injectAppStartTimeTracker(instance, appStartTimeTrackerProvider.get());
    injectCampaignLogProvider(instance, campaignLogProvider.get());
    injectReferrerStore(instance, referrerStoreProvider.get());
    injectLocaleSelectionFragmentProvider(instance, localeSelectionFragmentProvider.get());
    injectDisparityComponentProvider(instance, disparityComponentProvider.get());
    injectGoogleAdvertisingIdProvider(instance, googleAdvertisingIdProvider.get());
    injectNetworkUtilProvider(instance, networkUtilProvider.get());
    injectUriParameterUpdater(instance, uriParameterUpdaterProvider.get());
    injectHomeFragmentProvider(instance, homeFragmentProvider.get());
    // The setter name does not match the provider name: setProvider supplies appLinkRuleParsers.
    injectAppLinkRuleParsers(instance, setProvider.get());
    injectApplicationStartDataSource(instance, applicationStartDataSourceProvider.get());
    injectABTestMap(instance, abTestMapProvider.get());
    injectHostUrlsProvider(instance, hostUrlsProvider.get());
    injectMlpAppOpenRedirector(instance, mlpAppOpenRedirectorFactory.get());
    injectLanguageConfigurationProvider(instance, languageConfigurationProvider.get());
    injectAppLaunchLogger(instance, appLaunchLoggerProvider.get());
    injectCartTooltipWrapper(instance, cartTooltipWrapperProvider.get());
    injectAppsFlyerDeepLinkHandler(instance, appsFlyerDeepLinkHandlerProvider.get());
    injectAppsFlyerLogger(instance, appsFlyerLoggerProvider.get());
    injectAppIconChangeManager(instance, appIconChangeManagerProvider.get());
    injectAdvertisingInitializer(instance, advertisingInitializerProvider.get());
  }

  /**
   * Public static, so one field can be set without running injectMembers. The argument is stored
   * as given, null included, which requires the field to be visible from this package.
   */
  public static void injectDeviceUser(MainActivity instance, DeviceUser deviceUser) {
    instance.deviceUser = deviceUser;
  }

  /**
   * A plain overwrite: nothing checks whether schemeHandler already held a value.
   */
  public static void injectSchemeHandler(MainActivity instance, SchemeHandler schemeHandler) {
    instance.schemeHandler = schemeHandler;
  }

  /**
   * Receives the GlobalDispatcher instance itself, so MainActivity keeps that one object rather
   * than a way to get new ones.
   */
  public static void injectGlobalDispatcher(MainActivity instance,
      GlobalDispatcher globalDispatcher) {
    instance.globalDispatcher = globalDispatcher;
  }

  /**
   * Like every setter here, its only effect is a single field assignment.
   */
  public static void injectPushBehavior(MainActivity instance, PushBehavior pushBehavior) {
    instance.pushBehavior = pushBehavior;
  }

  /**
   * In injectMembers this runs after the push behavior and before the intro behavior.
   */
  public static void injectSecurityToolManager(MainActivity instance,
      SecurityToolManager securityToolManager) {
    instance.securityToolManager = securityToolManager;
  }

  /**
   * The reference is assigned directly; the IntroBehavior is neither copied nor validated.
   */
  public static void injectIntroBehavior(MainActivity instance, IntroBehavior introBehavior) {
    instance.introBehavior = introBehavior;
  }

  /**
   * The argument is whatever introModelProvider.get() returned, stored in a MainActivity field
   * with the same name as that Provider.
   */
  public static void injectIntroModelProvider(MainActivity instance,
      IntroModelProvider introModelProvider) {
    instance.introModelProvider = introModelProvider;
  }

  /**
   * Sets countBadgeHandler; a caller can use it without any Provider.
   */
  public static void injectCountBadgeHandler(MainActivity instance,
      CountBadgeHandler countBadgeHandler) {
    instance.countBadgeHandler = countBadgeHandler;
  }

  /**
   * The AppExecuteTypeProvider arrives already resolved; MainActivity never sees the Dagger
   * Provider around it.
   */
  public static void injectAppExecuteTypeProvider(MainActivity instance,
      AppExecuteTypeProvider appExecuteTypeProvider) {
    instance.appExecuteTypeProvider = appExecuteTypeProvider;
  }

  public static void injectIntroFragmentProvider(MainActivity instance,
      IntroFragmentProvider introFragmentProvider) {
    instance.introFragmentProvider = introFragmentProvider;
  }

  /**
   * A null argument leaves the field null, because nothing here rejects it.
   */
  public static void injectNotificationAppStateHandler(MainActivity instance,
      NotificationAppStateHandler notificationAppStateHandler) {
    instance.notificationAppStateHandler = notificationAppStateHandler;
  }

  public static void injectCrashlyticsWrapper(MainActivity instance,
      CrashlyticsWrapper crashlyticsWrapper) {
    instance.crashlyticsWrapper = crashlyticsWrapper;
  }

  /**
   * Stores the HomeDataStore reference; later calls replace it.
   */
  public static void injectHomeDataStore(MainActivity instance, HomeDataStore homeDataStore) {
    instance.homeDataStore = homeDataStore;
  }

  public static void injectAppStartTimeTracker(MainActivity instance,
      AppStartTimeTracker appStartTimeTracker) {
    instance.appStartTimeTracker = appStartTimeTracker;
  }

  /**
   * Receives the CampaignLogProvider object, not the Provider field of the same name in this
   * class.
   */
  public static void injectCampaignLogProvider(MainActivity instance,
      CampaignLogProvider campaignLogProvider) {
    instance.campaignLogProvider = campaignLogProvider;
  }

  public static void injectReferrerStore(MainActivity instance, ReferrerStore referrerStore) {
    instance.referrerStore = referrerStore;
  }

  /**
   * Sets localeSelectionFragmentProvider, which injectMembers assigns right after the referrer
   * store.
   */
  public static void injectLocaleSelectionFragmentProvider(MainActivity instance,
      LocaleSelectionFragmentProvider localeSelectionFragmentProvider) {
    instance.localeSelectionFragmentProvider = localeSelectionFragmentProvider;
  }

  public static void injectDisparityComponentProvider(MainActivity instance,
      DisparityComponentProvider disparityComponentProvider) {
    instance.disparityComponentProvider = disparityComponentProvider;
  }

  /**
   * Called by injectMembers with googleAdvertisingIdProvider.get(), so the advertising-id helper
   * is resolved at injection time.
   */
  public static void injectGoogleAdvertisingIdProvider(MainActivity instance,
      GoogleAdvertisingIdProvider googleAdvertisingIdProvider) {
    instance.googleAdvertisingIdProvider = googleAdvertisingIdProvider;
  }

  public static void injectNetworkUtilProvider(MainActivity instance,
      NetworkUtilProvider networkUtilProvider) {
    instance.networkUtilProvider = networkUtilProvider;
  }

  public static void injectUriParameterUpdater(MainActivity instance,
      UriParameterUpdater uriParameterUpdater) {
    instance.uriParameterUpdater = uriParameterUpdater;
  }

  /**
   * Stores the HomeFragmentProvider instance directly on the activity.
   */
  public static void injectHomeFragmentProvider(MainActivity instance,
      HomeFragmentProvider homeFragmentProvider) {
    instance.homeFragmentProvider = homeFragmentProvider;
  }

  /**
   * The parameter is a raw Set, so the assignment accepts a set with any element type.
   */
  public static void injectAppLinkRuleParsers(MainActivity instance,
      Set appLinkRuleParsers) {
    instance.appLinkRuleParsers = appLinkRuleParsers;
  }

  public static void injectApplicationStartDataSource(MainActivity instance,
      ApplicationStartDataSource applicationStartDataSource) {
    instance.applicationStartDataSource = applicationStartDataSource;
  }

  /**
   * Sets abTestMap. The method name keeps the ABTestMap capitalization, while the field is
   * abTestMap.
   */
  public static void injectABTestMap(MainActivity instance, ABTestMap abTestMap) {
    instance.abTestMap = abTestMap;
  }

  public static void injectHostUrlsProvider(MainActivity instance,
      HostUrlsProvider hostUrlsProvider) {
    instance.hostUrlsProvider = hostUrlsProvider;
  }

  /**
   * Its argument comes from the field mlpAppOpenRedirectorFactory, which is a Provider despite the
   * name.
   */
  public static void injectMlpAppOpenRedirector(MainActivity instance,
      MlpAppOpenRedirector mlpAppOpenRedirector) {
    instance.mlpAppOpenRedirector = mlpAppOpenRedirector;
  }

  public static void injectLanguageConfigurationProvider(MainActivity instance,
      LanguageConfigurationProvider languageConfigurationProvider) {
    instance.languageConfigurationProvider = languageConfigurationProvider;
  }

  /**
   * Sets appLaunchLogger; it is one of the last fields to be filled during injectMembers.
   */
  public static void injectAppLaunchLogger(MainActivity instance,
      AppLaunchLogger appLaunchLogger) {
    instance.appLaunchLogger = appLaunchLogger;
  }

  public static void injectCartTooltipWrapper(MainActivity instance,
      CartTooltipWrapper cartTooltipWrapper) {
    instance.cartTooltipWrapper = cartTooltipWrapper;
  }

  public static void injectAppsFlyerDeepLinkHandler(MainActivity instance,
      AppsFlyerDeepLinkHandler appsFlyerDeepLinkHandler) {
    instance.appsFlyerDeepLinkHandler = appsFlyerDeepLinkHandler;
  }

  public static void injectAppsFlyerLogger(MainActivity instance,
      AppsFlyerLogger appsFlyerLogger) {
    instance.appsFlyerLogger = appsFlyerLogger;
  }

  public static void injectAppIconChangeManager(MainActivity instance,
      AppIconChangeManager appIconChangeManager) {
    instance.appIconChangeManager = appIconChangeManager;
  }

  public static void injectAdvertisingInitializer(MainActivity instance,
      AdvertisingInitializer advertisingInitializer) {
    // The last assignment that injectMembers makes, so every earlier field is already set when
    // advertisingInitializer is stored.
    instance.advertisingInitializer = advertisingInitializer;
  }
}
