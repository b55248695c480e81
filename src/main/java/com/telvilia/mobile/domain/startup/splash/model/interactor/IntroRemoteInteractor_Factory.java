/*
 * Dagger factory that builds IntroRemoteInteractor from twenty-five providers, one per constructor
 * parameter. The constructor only stores the providers, and nothing is resolved until get. get
 * asks every provider for its current value and hands the results to newInstance, which calls the
 * constructor. As the scope metadata names no scope, each get call yields a new interactor, and
 * each dependency is whatever its own binding supplies at that moment.
 */
package com.telvilia.mobile.domain.startup.splash.model.interactor;

import android.content.Context;

import com.telvilia.mobile.common.abtest.data.ABTestActionStore;
import com.telvilia.mobile.common.abtest.data.ABTestInteractor;
import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.logger.AppLaunchLogger;
import com.telvilia.mobile.common.logger.AvailabilityLogger;
import com.telvilia.mobile.common.logger.FacebookLogger;
import com.telvilia.mobile.common.logger.StartupTrace;
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidationInterceptor;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.NetworkUtilProvider;
import com.telvilia.mobile.common.network.dto.HostUrlsProvider;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.common.wrapper.GoogleAdvertisingIdProvider;
import com.telvilia.mobile.domain.advertising.AdvertisingInitializer;
import com.telvilia.mobile.domain.intro.common.dto.JsonIntro;
import com.telvilia.mobile.domain.intro.common.module.IntroBehavior;
import com.telvilia.mobile.domain.notification.interfaces.push.PushBehavior;
import com.telvilia.mobile.domain.security.common.module.SecurityToolManager;
import com.telvilia.mobile.monitoring.metric.launchsuccess.AppLaunchSuccessLogger;
import com.telvilia.mobile.platform.featureflag.logger.FallbackLogger;
import com.telvilia.mobile.platform.member.biz.core.login.network.LanguageConfigurationProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier metadata lists ApplicationContext and IntroApiValidator, so some parameters are
 * matched by qualifier as well as by type. The empty scope metadata means no scope is applied.
 */
@ScopeMetadata
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext", "com.telvilia.mobile.domain.intro.module.IntroApiValidator"})
@DaggerGenerated
public final class IntroRemoteInteractor_Factory implements Factory<IntroRemoteInteractor> {
  // Like every provider field here, it is resolved only inside get and never in the constructor.
  private Provider<Context> context;

  private Provider<String> serverUrl;

  private Provider<CoupangNetwork> coupangNetwork;

  private Provider<NetworkUtilProvider> networkUtilProvider;

  private Provider<DeviceUser> deviceUser;

  private Provider<ABTestActionStore> abTestActionStore;

  private Provider<ABTestInteractor> abTestInteractor;

  private Provider<PushBehavior> pushBehavior;

  private Provider<IntroBehavior> introBehavior;

  private Provider<HostUrlsProvider> hostUrlsProvider;

  private Provider<CrashlyticsWrapper> crashlyticsWrapper;

  private Provider<SecurityToolManager> securityToolManager;

  // Resolved on each get call; the resulting interactor shares this one logger with every request
  // callback it creates.
  private Provider<AppLaunchSuccessLogger> appLaunchSuccessLogger;

  private Provider<AdvertisingInitializer> advertisingInitializer;

  private Provider<EcommerceAbnormalApiValidationInterceptor> ecommerceAbnormalApiValidationInterceptor;

  private Provider<AvailabilityLogger> availabilityLogger;

  private Provider<FallbackLogger> fallbackLogger;

  private Provider<FacebookLogger> facebookLogger;

  private Provider<StartupTrace> startupTrace;

  private Provider<GoogleAdvertisingIdProvider> googleAdvertisingIdProvider;

  private Provider<JsonIntro> jsonIntro;

  private Provider<LanguageConfigurationProvider> languageConfigurationProvider;

  private Provider<IntroUrlProvider> introUrlProvider;

  private Provider<AppLaunchLogger> appLaunchLogger;

  // Same type as googleAdvertisingIdProvider; the two are told apart only by position in the
  // constructor and in the newInstance call, so swapping them still compiles but hands each slot
  // the other's provider.
  private Provider<GoogleAdvertisingIdProvider> secondaryAdIdProvider;

  // Only stores the providers, so building the factory triggers no dependency lookups.
  public IntroRemoteInteractor_Factory(Provider<Context> context, Provider<String> serverUrl,
      Provider<CoupangNetwork> coupangNetwork, Provider<NetworkUtilProvider> networkUtilProvider,
      Provider<DeviceUser> deviceUser, Provider<ABTestActionStore> abTestActionStore,
      Provider<ABTestInteractor> abTestInteractor, Provider<PushBehavior> pushBehavior,
      Provider<IntroBehavior> introBehavior, Provider<HostUrlsProvider> hostUrlsProvider,
      Provider<CrashlyticsWrapper> crashlyticsWrapper,
      Provider<SecurityToolManager> securityToolManager,
      Provider<AppLaunchSuccessLogger> appLaunchSuccessLogger,
      Provider<AdvertisingInitializer> advertisingInitializer,
      Provider<EcommerceAbnormalApiValidationInterceptor> ecommerceAbnormalApiValidationInterceptor,
      Provider<AvailabilityLogger> availabilityLogger, Provider<FallbackLogger> fallbackLogger,
      Provider<FacebookLogger> facebookLogger, Provider<StartupTrace> startupTrace,
      Provider<GoogleAdvertisingIdProvider> googleAdvertisingIdProvider,
      Provider<JsonIntro> jsonIntro,
      Provider<LanguageConfigurationProvider> languageConfigurationProvider,
      Provider<IntroUrlProvider> introUrlProvider, Provider<AppLaunchLogger> appLaunchLogger,
      Provider<GoogleAdvertisingIdProvider> secondaryAdIdProvider) {
    this.context = context;
    this.serverUrl = serverUrl;
    this.coupangNetwork = coupangNetwork;
    this.networkUtilProvider = networkUtilProvider;
    this.deviceUser = deviceUser;
    this.abTestActionStore = abTestActionStore;
    this.abTestInteractor = abTestInteractor;
    this.pushBehavior = pushBehavior;
    this.introBehavior = introBehavior;
    this.hostUrlsProvider = hostUrlsProvider;
    this.crashlyticsWrapper = crashlyticsWrapper;
    this.securityToolManager = securityToolManager;
    this.appLaunchSuccessLogger = appLaunchSuccessLogger;
    this.advertisingInitializer = advertisingInitializer;
    this.ecommerceAbnormalApiValidationInterceptor = ecommerceAbnormalApiValidationInterceptor;
    this.availabilityLogger = availabilityLogger;
    this.fallbackLogger = fallbackLogger;
    this.facebookLogger = facebookLogger;
    this.startupTrace = startupTrace;
    this.googleAdvertisingIdProvider = googleAdvertisingIdProvider;
    this.jsonIntro = jsonIntro;
    this.languageConfigurationProvider = languageConfigurationProvider;
    this.introUrlProvider = introUrlProvider;
    this.appLaunchLogger = appLaunchLogger;
    this.secondaryAdIdProvider = secondaryAdIdProvider;
  }

  // Called whenever an IntroRemoteInteractor is needed; resolves all twenty-five providers and
  // delegates to newInstance, so every call returns a distinct object.
  @Override
  public IntroRemoteInteractor get() {
    // The providers are asked in this argument order, which must match the newInstance and
    // constructor parameter order one for one.
    return newInstance(context.get(), serverUrl.get(), coupangNetwork.get(), networkUtilProvider.get(), deviceUser.get(), abTestActionStore.get(), abTestInteractor.get(), pushBehavior.get(), introBehavior.get(), hostUrlsProvider.get(), crashlyticsWrapper.get(), securityToolManager.get(), appLaunchSuccessLogger.get(), advertisingInitializer.get(), ecommerceAbnormalApiValidationInterceptor.get(), availabilityLogger.get(), fallbackLogger.get(), facebookLogger.get(), startupTrace.get(), googleAdvertisingIdProvider.get(), jsonIntro.get(), languageConfigurationProvider.get(), introUrlProvider.get(), appLaunchLogger.get(), secondaryAdIdProvider.get());
  }

  // Static path that takes already-resolved values and adds nothing beyond calling the
  // constructor.
  public static IntroRemoteInteractor newInstance(Context context, String serverUrl,
      CoupangNetwork coupangNetwork, NetworkUtilProvider networkUtilProvider, DeviceUser deviceUser,
      ABTestActionStore abTestActionStore, ABTestInteractor abTestInteractor,
      PushBehavior pushBehavior, IntroBehavior introBehavior, HostUrlsProvider hostUrlsProvider,
      CrashlyticsWrapper crashlyticsWrapper, SecurityToolManager securityToolManager,
      AppLaunchSuccessLogger appLaunchSuccessLogger, AdvertisingInitializer advertisingInitializer,
      EcommerceAbnormalApiValidationInterceptor ecommerceAbnormalApiValidationInterceptor,
      AvailabilityLogger availabilityLogger, FallbackLogger fallbackLogger,
      FacebookLogger facebookLogger, StartupTrace startupTrace,
      GoogleAdvertisingIdProvider googleAdvertisingIdProvider, JsonIntro jsonIntro,
      LanguageConfigurationProvider languageConfigurationProvider,
      IntroUrlProvider introUrlProvider, AppLaunchLogger appLaunchLogger,
      GoogleAdvertisingIdProvider secondaryAdIdProvider) {
    // The interactor built here starts no work until initIntroInteractor is called on it.
    return new IntroRemoteInteractor(context, serverUrl, coupangNetwork, networkUtilProvider, deviceUser, abTestActionStore, abTestInteractor, pushBehavior, introBehavior, hostUrlsProvider, crashlyticsWrapper, securityToolManager, appLaunchSuccessLogger, advertisingInitializer, ecommerceAbnormalApiValidationInterceptor, availabilityLogger, fallbackLogger, facebookLogger, startupTrace, googleAdvertisingIdProvider, jsonIntro, languageConfigurationProvider, introUrlProvider, appLaunchLogger, secondaryAdIdProvider);
  }
}
