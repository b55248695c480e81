/*
 * Builds the ViewModel-scoped IntroInteractor from twenty-four dependencies held in Provider
 * fields. get() reads all of them in argument order and passes them to the companion's
 * provideIntroInteractor, whose result goes through Preconditions.d. The list matches the
 * twenty-one that IntroModelProviderImpl_Factory feeds its constructor, in the same order, with
 * three additions. An application Context comes first, a SavedStateHandle second, and an
 * AdvertisingInitializer sits right after SecurityToolManager: 21 + 3 = 24. The qualifier metadata
 * names Hilt's application-context qualifier and IntroApiValidator, so two requests here are
 * matched to qualified bindings instead of unqualified ones.
 */
package com.telvilia.mobile.domain.intro.module;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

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
import com.telvilia.mobile.domain.startup.splash.model.interactor.IntroInteractor;
import com.telvilia.mobile.domain.startup.splash.model.interactor.IntroUrlProvider;
import com.telvilia.mobile.platform.featureflag.logger.FallbackLogger;
import com.telvilia.mobile.platform.member.biz.core.login.network.LanguageConfigurationProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "com.telvilia.mobile.domain.intro.module.IntroApiValidator"
})
@DaggerGenerated
public final class IntroViewModelModule_Companion_ProvideIntroInteractorFactory implements Factory<IntroInteractor> {
  // Comes from the application-context binding, so it lives as long as the application rather than
  // as long as any one Activity.
  private Provider<Context> contextProvider;

  // Hilt makes SavedStateHandle available inside the ViewModel component, which matches this
  // factory's ViewModel scope.
  private Provider<SavedStateHandle> savedStateHandleProvider;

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

  // Apart from the Context and the SavedStateHandle, this is the only dependency absent from
  // IntroModelProviderImpl_Factory.
  private Provider<AdvertisingInitializer> advertisingInitializerProvider;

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

  // Has the same type as the nineteenth provider field. Only argument position separates the two,
  // so swapping them compiles without complaint.
  private Provider<GoogleAdvertisingIdProvider> googleAdvertisingIdProviderProvider2;

  // Because of the ViewModel scope metadata, the component calls this once per ViewModel component
  // and caches the interactor. Called on its own, this method would build a new interactor every
  // time and read all twenty-four providers again.
  @Override
  public IntroInteractor get() {
    return provideIntroInteractor(contextProvider.get(), savedStateHandleProvider.get(), coupangNetworkProvider.get(), networkUtilProviderProvider.get(), deviceUserProvider.get(), abTestActionStoreProvider.get(), abTestInteractorProvider.get(), pushBehaviorProvider.get(), introBehaviorProvider.get(), hostUrlsProviderProvider.get(), crashlyticsWrapperProvider.get(), securityToolManagerProvider.get(), advertisingInitializerProvider.get(), ecommerceAbnormalApiValidationInterceptorProvider.get(), availabilityLoggerProvider.get(), fallbackLoggerProvider.get(), facebookLoggerProvider.get(), startupTraceProvider.get(), googleAdvertisingIdProviderProvider.get(), jsonIntroProvider.get(), languageConfigurationProviderProvider.get(), introUrlProviderProvider.get(), appLaunchLoggerProvider.get(), googleAdvertisingIdProviderProvider2.get());
  }

  // Static form that takes ready values. The argument order mirrors the companion method one to
  // one, so all 24 parameters must line up exactly.
  public static IntroInteractor provideIntroInteractor(Context context,
      SavedStateHandle savedStateHandle, CoupangNetwork coupangNetwork,
      NetworkUtilProvider networkUtilProvider, DeviceUser deviceUser,
      ABTestActionStore abTestActionStore, ABTestInteractor abTestInteractor,
      PushBehavior pushBehavior, IntroBehavior introBehavior,
      HostUrlsProvider hostUrlsProvider, CrashlyticsWrapper crashlyticsWrapper,
      SecurityToolManager securityToolManager, AdvertisingInitializer advertisingInitializer,
      EcommerceAbnormalApiValidationInterceptor ecommerceAbnormalApiValidationInterceptor,
      AvailabilityLogger availabilityLogger, FallbackLogger fallbackLogger,
      FacebookLogger facebookLogger, StartupTrace startupTrace,
      GoogleAdvertisingIdProvider googleAdvertisingIdProvider, JsonIntro jsonIntro,
      LanguageConfigurationProvider languageConfigurationProvider, IntroUrlProvider introUrlProvider,
      AppLaunchLogger appLaunchLogger, GoogleAdvertisingIdProvider googleAdvertisingIdProvider2) {
    // Forwards the arguments unchanged and applies Preconditions.d to the companion's result
    // before returning it.
    return Preconditions.d(IntroViewModelModule.Companion.provideIntroInteractor(context, savedStateHandle, coupangNetwork, networkUtilProvider, deviceUser, abTestActionStore, abTestInteractor, pushBehavior, introBehavior, hostUrlsProvider, crashlyticsWrapper, securityToolManager, advertisingInitializer, ecommerceAbnormalApiValidationInterceptor, availabilityLogger, fallbackLogger, facebookLogger, startupTrace, googleAdvertisingIdProvider, jsonIntro, languageConfigurationProvider, introUrlProvider, appLaunchLogger, googleAdvertisingIdProvider2));
  }
}
