/*
 * Fills the injected fields of a CheckoutActivity after the activity is created, as Dagger's
 * MembersInjector contract requires. injectMembers walks a fixed list of providers. First it sets
 * the two fields of the MVVM base activity through the base injector's static setters, then it
 * sets each field of CheckoutActivity through the static setters in this class. Every provider
 * except one is resolved with get() once per injectMembers call and the result is stored; the
 * dependency provider is stored as a provider. Each setter is a plain field write, so the target
 * fields must be visible from this package.
 */
package com.telvilia.mobile.domain.checkout.presentation.view;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.appsflyer.AppsFlyerLogger;
import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.intentbuilder.IntentValidator;
import com.telvilia.mobile.common.logger.FacebookLogger;
import com.telvilia.mobile.common.logger.FirebaseAnalyticsLogger;
import com.telvilia.mobile.common.logger.MarketingAnalyticLogger;
import com.telvilia.mobile.common.logger.util.CampaignLogProvider;
import com.telvilia.mobile.common.module.MemberManager;
import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider;
import com.telvilia.mobile.common.multisourcemap.abtestmap.ABTestMap;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.NetworkUtilProvider;
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.common.tti.TTILoggerProvider;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.common.util.file.CurrentTimeProvider;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.commonui.architecture.activity.BaseMvvmActivity_MembersInjector;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;
import com.telvilia.mobile.domain.address.common.CvsListActivityIntentBuilderFactory;
import com.telvilia.mobile.domain.cart.common.CartSharedPrefInterface;
import com.telvilia.mobile.domain.cart.common.coupon.CouponPageMgr;
import com.telvilia.mobile.domain.cart.common.service.ICartService;
import com.telvilia.mobile.domain.checkout.data.repository.InternationalPhonePrefixRepository;
import com.telvilia.mobile.domain.checkout.data.sharedpref.CheckoutWowCardFixedAmountSharedPreference;
import com.telvilia.mobile.domain.checkout.data.sharedpref.CheckoutWowCardSharedPreference;
import com.telvilia.mobile.domain.checkout.presentation.navigation.landing.CheckoutLandingApiPrefetchAgent;
import com.telvilia.mobile.domain.checkout.presentation.view.realnameverification.RealNameVerificationUriCallbackHandler;
import com.telvilia.mobile.domain.checkout.presentation.view.widget.SduiViewPreloader;
import com.telvilia.mobile.domain.checkout.presentation.view.widget.animatedview.ViewVisibilityStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * Holds one provider per injection step, 33 in all, and injectMembers uses them in the same order
 * as they are declared.
 */
@QualifierMetadata
@DaggerGenerated
public final class CheckoutActivity_MembersInjector implements MembersInjector<CheckoutActivity> {
  /**
   * Feeds BaseMvvmActivity_MembersInjector instead of a setter in this class, as does the provider
   * below it.
   */
  private Provider<IntentValidator> intentValidatorProvider;

  /**
   * Feeds the FontScaleInfoProvider of the MVVM base activity. The next provider feeds the field
   * that CheckoutActivity sets through its own setter, and the two providers are resolved
   * independently.
   */
  private Provider<FontScaleInfoProvider> baseFontScaleInfoProvider;

  private Provider<FontScaleInfoProvider> fontScaleInfoProvider;

  /**
   * Its SduiViewPreloader.AssistedFactory is stored in the activity's sduiViewPreloaderFactory
   * field, not in a field named after this provider.
   */
  private Provider<SduiViewPreloader.AssistedFactory> assistedFactoryProvider;

  private Provider<CouponPageMgr> couponPageMgrProvider;

  private Provider<ABTestMap> abTestMapProvider;

  private Provider<ViewVisibilityStateManager> viewVisibilityStateManagerProvider;

  private Provider<CommonGsonProvider> commonGsonProviderProvider;

  private Provider<DeviceUser> deviceUserProvider;

  private Provider<MemberManager> memberManagerProvider;

  private Provider<SchemeHandler> schemeHandlerProvider;

  private Provider<TitleBarBuilder> titleBarBuilderProvider;

  private Provider<CrashlyticsWrapper> crashlyticsWrapperProvider;

  private Provider<CoupangNetwork> coupangNetworkProvider;

  private Provider<NetworkUtilProvider> networkUtilProviderProvider;

  private Provider<FirebaseAnalyticsLogger> firebaseAnalyticsLoggerProvider;

  private Provider<FacebookLogger> facebookLoggerProvider;

  private Provider<AppsFlyerLogger> appsFlyerLoggerProvider;

  private Provider<MarketingAnalyticLogger> marketingAnalyticLoggerProvider;

  private Provider<TTILoggerProvider> ttiLoggerProviderProvider;

  private Provider<CampaignLogProvider> campaignLogProviderProvider;

  private Provider<CvsListActivityIntentBuilderFactory> cvsListIntentBuilderFactoryProvider;

  /**
   * Raw provider that is never resolved by this class. It is handed to the activity as it is, so
   * the activity decides when, and how often, get() is called.
   */
  private Provider dependencyProvider;

  private Provider<CartSharedPrefInterface> cartSharedPrefProvider;

  private Provider<ApplicationThemeProvider> applicationThemeProviderProvider;

  private Provider<RealNameVerificationUriCallbackHandler> realNameVerificationHandlerProvider;

  private Provider<CheckoutWowCardSharedPreference> wowCardSharedPreferenceProvider;

  /**
   * Separate from the provider above it: the fixed-amount preference and the plain Wow card
   * preference go to two distinct fields.
   */
  private Provider<CheckoutWowCardFixedAmountSharedPreference> wowCardFixedAmountSharedPreferenceProvider;

  private Provider<CurrentTimeProvider> currentTimeProviderProvider;

  private Provider<CheckoutLandingApiPrefetchAgent> landingApiPrefetchAgentProvider;

  private Provider<ExposurePresenter> exposurePresenterProvider;

  private Provider<InternationalPhonePrefixRepository> phonePrefixRepositoryProvider;

  private Provider<ICartService> cartServiceProvider;

  /**
   * Injection runs in two stages: base-class fields first, then the activity's own fields. If a
   * provider throws from get(), the remaining steps are aborted and the fields after it are left
   * untouched.
   */
  @Override
  public void injectMembers(CheckoutActivity instance) {
    // Base-activity fields are set through the base injector's static setters, so its field writes
    // are not repeated here.
    BaseMvvmActivity_MembersInjector.injectIntentValidator(instance, intentValidatorProvider.get());
    BaseMvvmActivity_MembersInjector.injectFontScaleInfoProvider(instance, baseFontScaleInfoProvider.get());
    // Runs after the base setter above. If instance.fontScaleInfoProvider names the same field
    // that the base injector wrote, this value replaces that one; otherwise the two fields hold
    // separately resolved values.
    injectFontScaleInfoProvider(instance, fontScaleInfoProvider.get());
    injectAssistedFactory(instance, assistedFactoryProvider.get());
    injectCouponPageMgr(instance, couponPageMgrProvider.get());
    injectAbTestMap(instance, abTestMapProvider.get());
    injectViewVisibilityStateManager(instance, viewVisibilityStateManagerProvider.get());
    injectCommonGsonProvider(instance, commonGsonProviderProvider.get());
    injectDeviceUser(instance, deviceUserProvider.get());
    injectMemberManager(instance, memberManagerProvider.get());
    injectSchemeHandler(instance, schemeHandlerProvider.get());
    injectTitleBarBuilder(instance, titleBarBuilderProvider.get());
    injectCrashlyticsWrapper(instance, crashlyticsWrapperProvider.get());
    injectCoupangNetwork(instance, coupangNetworkProvider.get());
    injectNetworkUtilProvider(instance, networkUtilProviderProvider.get());
    injectFirebaseAnalyticsLogger(instance, firebaseAnalyticsLoggerProvider.get());
    injectFacebookLogger(instance, facebookLoggerProvider.get());
    injectAppsFlyerLogger(instance, appsFlyerLoggerProvider.get());
    injectMarketingAnalyticLogger(instance, marketingAnalyticLoggerProvider.get());
    injectTtiLoggerProvider(instance, ttiLoggerProviderProvider.get());
    injectCampaignLogProvider(instance, campaignLogProviderProvider.get());
    injectCvsListIntentBuilderFactory(instance, cvsListIntentBuilderFactoryProvider.get());
    // There is no get() here: the provider object itself is stored, so its dependency is not
    // created during injection.
    injectDependencyProvider(instance, dependencyProvider);
    injectCartSharedPref(instance, cartSharedPrefProvider.get());
    injectApplicationThemeProvider(instance, applicationThemeProviderProvider.get());
    injectRealNameVerificationHandler(instance, realNameVerificationHandlerProvider.get());
    injectWowCardSharedPreference(instance, wowCardSharedPreferenceProvider.get());
    injectWowCardFixedAmountSharedPreference(instance, wowCardFixedAmountSharedPreferenceProvider.get());
    injectCurrentTimeProvider(instance, currentTimeProviderProvider.get());
    injectLandingApiPrefetchAgent(instance, landingApiPrefetchAgentProvider.get());
    injectExposurePresenter(instance, exposurePresenterProvider.get());
    injectPhonePrefixRepository(instance, phonePrefixRepositoryProvider.get());
    // Final step. No provider result is checked anywhere above, so a null returned from get() is
    // stored as it is.
    injectCartService(instance, cartServiceProvider.get());
  }

  /**
   * Each static setter is a single field write with no null check or side effect. It can be called
   * alone to set one field, in the same way this class calls the base injector's setters.
   */
  public static void injectSchemeHandler(CheckoutActivity instance, SchemeHandler schemeHandler) {
    instance.schemeHandler = schemeHandler;
  }

  /**
   * Writes sduiViewPreloaderFactory. The setter is named after the provider, not the field, so
   * search by the field name when tracing where the factory comes from.
   */
  public static void injectAssistedFactory(CheckoutActivity instance,
      SduiViewPreloader.AssistedFactory assistedFactory) {
    instance.sduiViewPreloaderFactory = assistedFactory;
  }

  public static void injectApplicationThemeProvider(CheckoutActivity instance,
      ApplicationThemeProvider applicationThemeProvider) {
    instance.applicationThemeProvider = applicationThemeProvider;
  }

  public static void injectTitleBarBuilder(CheckoutActivity instance, TitleBarBuilder titleBarBuilder) {
    instance.titleBarBuilder = titleBarBuilder;
  }

  public static void injectTtiLoggerProvider(CheckoutActivity instance, TTILoggerProvider ttiLoggerProvider) {
    instance.ttiLoggerProvider = ttiLoggerProvider;
  }

  public static void injectViewVisibilityStateManager(CheckoutActivity instance,
      ViewVisibilityStateManager viewVisibilityStateManager) {
    instance.viewVisibilityStateManager = viewVisibilityStateManager;
  }

  public static void injectAbTestMap(CheckoutActivity instance, ABTestMap abTestMap) {
    instance.abTestMap = abTestMap;
  }

  public static void injectAppsFlyerLogger(CheckoutActivity instance, AppsFlyerLogger appsFlyerLogger) {
    instance.appsFlyerLogger = appsFlyerLogger;
  }

  public static void injectCampaignLogProvider(CheckoutActivity instance,
      CampaignLogProvider campaignLogProvider) {
    instance.campaignLogProvider = campaignLogProvider;
  }

  public static void injectCartService(CheckoutActivity instance, ICartService cartService) {
    instance.cartService = cartService;
  }

  public static void injectCartSharedPref(CheckoutActivity instance,
      CartSharedPrefInterface cartSharedPref) {
    instance.cartSharedPref = cartSharedPref;
  }

  public static void injectWowCardFixedAmountSharedPreference(CheckoutActivity instance,
      CheckoutWowCardFixedAmountSharedPreference wowCardFixedAmountSharedPreference) {
    instance.wowCardFixedAmountSharedPreference = wowCardFixedAmountSharedPreference;
  }

  public static void injectWowCardSharedPreference(CheckoutActivity instance,
      CheckoutWowCardSharedPreference wowCardSharedPreference) {
    instance.wowCardSharedPreference = wowCardSharedPreference;
  }

  public static void injectCouponPageMgr(CheckoutActivity instance, CouponPageMgr couponPageMgr) {
    instance.couponPageMgr = couponPageMgr;
  }

  public static void injectCrashlyticsWrapper(CheckoutActivity instance,
      CrashlyticsWrapper crashlyticsWrapper) {
    instance.crashlyticsWrapper = crashlyticsWrapper;
  }

  public static void injectCurrentTimeProvider(CheckoutActivity instance,
      CurrentTimeProvider currentTimeProvider) {
    instance.currentTimeProvider = currentTimeProvider;
  }

  public static void injectCvsListIntentBuilderFactory(CheckoutActivity instance,
      CvsListActivityIntentBuilderFactory cvsListIntentBuilderFactory) {
    instance.cvsListIntentBuilderFactory = cvsListIntentBuilderFactory;
  }

  public static void injectDeviceUser(CheckoutActivity instance, DeviceUser deviceUser) {
    instance.deviceUser = deviceUser;
  }

  public static void injectExposurePresenter(CheckoutActivity instance,
      ExposurePresenter exposurePresenter) {
    instance.exposurePresenter = exposurePresenter;
  }

  public static void injectFacebookLogger(CheckoutActivity instance, FacebookLogger facebookLogger) {
    instance.facebookLogger = facebookLogger;
  }

  public static void injectFirebaseAnalyticsLogger(CheckoutActivity instance,
      FirebaseAnalyticsLogger firebaseAnalyticsLogger) {
    instance.firebaseAnalyticsLogger = firebaseAnalyticsLogger;
  }

  /**
   * Targets the field as seen from CheckoutActivity; the base-class font scale field is set
   * through BaseMvvmActivity_MembersInjector instead.
   */
  public static void injectFontScaleInfoProvider(CheckoutActivity instance,
      FontScaleInfoProvider fontScaleInfoProvider) {
    instance.fontScaleInfoProvider = fontScaleInfoProvider;
  }

  public static void injectCommonGsonProvider(CheckoutActivity instance, CommonGsonProvider commonGsonProvider) {
    instance.commonGsonProvider = commonGsonProvider;
  }

  public static void injectPhonePrefixRepository(CheckoutActivity instance,
      InternationalPhonePrefixRepository phonePrefixRepository) {
    instance.phonePrefixRepository = phonePrefixRepository;
  }

  public static void injectLandingApiPrefetchAgent(CheckoutActivity instance,
      CheckoutLandingApiPrefetchAgent landingApiPrefetchAgent) {
    instance.landingApiPrefetchAgent = landingApiPrefetchAgent;
  }

  public static void injectMarketingAnalyticLogger(CheckoutActivity instance,
      MarketingAnalyticLogger marketingAnalyticLogger) {
    instance.marketingAnalyticLogger = marketingAnalyticLogger;
  }

  public static void injectMemberManager(CheckoutActivity instance, MemberManager memberManager) {
    instance.memberManager = memberManager;
  }

  public static void injectCoupangNetwork(CheckoutActivity instance, CoupangNetwork coupangNetwork) {
    instance.coupangNetwork = coupangNetwork;
  }

  public static void injectNetworkUtilProvider(CheckoutActivity instance,
      NetworkUtilProvider networkUtilProvider) {
    instance.networkUtilProvider = networkUtilProvider;
  }

  /**
   * Declared with javax.inject.Provider, and injectMembers passes its dagger.internal.Provider
   * field straight in, which the compiler accepts as a subtype.
   */
  public static void injectDependencyProvider(CheckoutActivity instance, javax.inject.Provider dependencyProvider) {
    instance.dependencyProvider = dependencyProvider;
  }

  /**
   * The value comes from realNameVerificationHandlerProvider. injectMembers resolves it after the
   * theme provider and before the Wow card preferences.
   */
  public static void injectRealNameVerificationHandler(CheckoutActivity instance,
      RealNameVerificationUriCallbackHandler realNameVerificationHandler) {
    instance.realNameVerificationHandler = realNameVerificationHandler;
  }
}
