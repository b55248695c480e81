/*
 * Builds IntroModelProviderImpl from twenty-one dependencies, each held in its own Provider field.
 * Calling get() reads every provider once, in constructor-argument order, and hands the values to
 * newInstance, which passes them straight to the constructor. The scope metadata is empty, so this
 * factory keeps no instance, and each get() yields a new object from fresh provider reads. The
 * qualifier metadata records that one dependency is requested under IntroApiValidator, which is
 * the same qualifier carried by the result of the intro API validator factory.
 */
package com.telvilia.mobile.domain.intro.di.provider;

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
import com.telvilia.mobile.domain.intro.common.dto.JsonIntro;
import com.telvilia.mobile.domain.intro.common.module.IntroBehavior;
import com.telvilia.mobile.domain.notification.interfaces.push.PushBehavior;
import com.telvilia.mobile.domain.security.common.module.SecurityToolManager;
import com.telvilia.mobile.domain.startup.splash.model.interactor.IntroUrlProvider;
import com.telvilia.mobile.platform.featureflag.logger.FallbackLogger;
import com.telvilia.mobile.platform.member.biz.core.login.network.LanguageConfigurationProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.telvilia.mobile.domain.intro.module.IntroApiValidator")
@DaggerGenerated
public final class IntroModelProviderImpl_Factory implements Factory<IntroModelProviderImpl> {
  /**
   * Each Provider field supplies one constructor argument and is read only inside get(). A
   * dependency is therefore resolved when an instance is built, not when the factory is created.
   */
  private Provider<CoupangNetwork> coupangNetworkProvider;

  private Provider<NetworkUtilProvider> networkUtilProviderProvider;

  private Provider<DeviceUser> deviceUserProvider;

  private Provider<ABTestActionStore> abTestActionStoreProvider;

  private Provider<ABTestInteractor> abTestInteractorProvider;

  private Provider<PushBehavior> pushBehaviorProvider;

  private Provider<IntroBehavior> introBehaviorProvider;

  private Provider<HostUrlsProvider> hostUrlsProviderProvider;

  private Provider<CrashlyticsWrapper> crashlyticsWrapperProvider;

  private Provider<SecurityToolManager> securityToolManagerProvider;

  private Provider<EcommerceAbnormalApiValidationInterceptor> ecommerceAbnormalApiValidationInterceptorProvider;

  private Provider<AvailabilityLogger> availabilityLoggerProvider;

  private Provider<FallbackLogger> fallbackLoggerProvider;

  private Provider<FacebookLogger> facebookLoggerProvider;

  private Provider<StartupTrace> startupTraceProvider;

  private Provider<GoogleAdvertisingIdProvider> googleAdvertisingIdProviderProvider;

  private Provider<JsonIntro> jsonIntroProvider;

  private Provider<LanguageConfigurationProvider> languageConfigurationProviderProvider;

  private Provider<IntroUrlProvider> introUrlProviderProvider;

  private Provider<AppLaunchLogger> appLaunchLoggerProvider;

  /**
   * Shares its type with the sixteenth provider field. The two are told apart only by their
   * position in the newInstance call, so swapping them still compiles.
   */
  private Provider<GoogleAdvertisingIdProvider> googleAdvertisingIdProviderProvider2;

  /**
   * Each call reads all twenty-one providers again, left to right as Java evaluates arguments, and
   * builds a new object. Any caching of the result comes from the component, not from this
   * factory.
   */
  @Override
  public IntroModelProviderImpl get() {
    return newInstance(coupangNetworkProvider.get(), networkUtilProviderProvider.get(), deviceUserProvider.get(), abTestActionStoreProvider.get(), abTestInteractorProvider.get(), pushBehaviorProvider.get(), introBehaviorProvider.get(), hostUrlsProviderProvider.get(), crashlyticsWrapperProvider.get(), securityToolManagerProvider.get(), ecommerceAbnormalApiValidationInterceptorProvider.get(), availabilityLoggerProvider.get(), fallbackLoggerProvider.get(), facebookLoggerProvider.get(), startupTraceProvider.get(), googleAdvertisingIdProviderProvider.get(), jsonIntroProvider.get(), languageConfigurationProviderProvider.get(), introUrlProviderProvider.get(), appLaunchLoggerProvider.get(), googleAdvertisingIdProviderProvider2.get());
  }

  /**
   * Lets a caller that already holds the values build the object without going through providers.
   * The arguments must follow the constructor's order exactly, because the sixteenth and
   * twenty-first parameters share a type.
   */
  public static IntroModelProviderImpl newInstance(CoupangNetwork coupangNetwork,
      NetworkUtilProvider networkUtilProvider, DeviceUser deviceUser,
      ABTestActionStore abTestActionStore, ABTestInteractor abTestInteractor,
      PushBehavior pushBehavior, IntroBehavior introBehavior, HostUrlsProvider hostUrlsProvider,
      CrashlyticsWrapper crashlyticsWrapper, SecurityToolManager securityToolManager,
      EcommerceAbnormalApiValidationInterceptor ecommerceAbnormalApiValidationInterceptor,
      AvailabilityLogger availabilityLogger, FallbackLogger fallbackLogger,
      FacebookLogger facebookLogger, StartupTrace startupTrace,
      GoogleAdvertisingIdProvider googleAdvertisingIdProvider, JsonIntro jsonIntro,
      LanguageConfigurationProvider languageConfigurationProvider, IntroUrlProvider introUrlProvider,
      AppLaunchLogger appLaunchLogger, GoogleAdvertisingIdProvider googleAdvertisingIdProvider2) {
    // Passes every argument through unchanged and in the same order. No check or transformation is
    // applied at this point.
    return new IntroModelProviderImpl(coupangNetwork, networkUtilProvider, deviceUser, abTestActionStore, abTestInteractor, pushBehavior, introBehavior, hostUrlsProvider, crashlyticsWrapper, securityToolManager, ecommerceAbnormalApiValidationInterceptor, availabilityLogger, fallbackLogger, facebookLogger, startupTrace, googleAdvertisingIdProvider, jsonIntro, languageConfigurationProvider, introUrlProvider, appLaunchLogger, googleAdvertisingIdProvider2);
  }
}
