/*
 * Writes dependencies into the fields of a checkout payment activity. injectMembers pulls a value
 * from each Provider field and hands it to a static setter that assigns one field on the activity.
 * The two members handled by BaseMvvmActivity_MembersInjector go first, then the activity's own
 * fields. The two raw provider fields are passed on as providers, not as resolved values, so the
 * activity chooses when to call get on them. Each static setter is public and can set its single
 * field without running the whole injection.
 */
package com.telvilia.mobile.domain.checkout.presentation.view;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.intentbuilder.IntentValidator;
import com.telvilia.mobile.common.logger.util.CampaignLogProvider;
import com.telvilia.mobile.common.module.MemberManager;
import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.multisourcemap.abtestmap.ABTestMap;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.NetworkUtilProvider;
import com.telvilia.mobile.common.network.dto.HostUrlsProvider;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.commonui.architecture.activity.BaseMvvmActivity_MembersInjector;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;
import com.telvilia.mobile.commonui.module.SharerPickerEventManager;
import com.telvilia.mobile.domain.advertising.minisdp.MiniSdpHandler;
import com.telvilia.mobile.domain.cart.common.module.CartModelProvider;
import com.telvilia.mobile.domain.checkout.data.sharedpref.PaymentSharedPreference;
import com.telvilia.mobile.domain.home.common.deeplink.MainRemoteIntentBuilder;
import com.telvilia.mobile.domain.security.common.module.SecureBrowsingInterceptorProvider;
import com.telvilia.mobile.domain.webview.common.WebViewBehavior;
import com.telvilia.mobile.payment.common.module.RocketPayModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * Holds one Provider field per injected member, and each is read only inside injectMembers.
 * Whether a get call returns a shared or a fresh instance depends on the scope of the binding
 * behind it, not on this class.
 */
@DaggerGenerated
@QualifierMetadata
public final class CheckoutPaymentMVVMActivity_MembersInjector implements MembersInjector<CheckoutPaymentMVVMActivity> {
  /**
   * Resolved for the base activity's intent validator. secondIntentValidatorProvider, of the same
   * type, is resolved separately for this class's own setter.
   */
  private Provider<IntentValidator> intentValidatorProvider;

  private Provider<FontScaleInfoProvider> fontScaleInfoProvider;

  private Provider<MemberManager> memberManagerProvider;

  private Provider<SchemeHandler> schemeHandlerProvider;

  private Provider<GlobalDispatcher> globalDispatcherProvider;

  private Provider<WebViewBehavior> webViewBehaviorProvider;

  private Provider<ReferrerStore> referrerStoreProvider;

  private Provider<DeviceUser> deviceUserProvider;

  /**
   * Several fields here, this one included, wrap a type whose own name ends in Provider. get
   * yields that inner object, and the activity stores the object rather than the Provider around
   * it.
   */
  private Provider<RocketPayModelProvider> rocketPayModelProvider;

  private Provider<CoupangNetwork> coupangNetworkProvider;

  private Provider<NetworkUtilProvider> networkUtilProvider;

  private Provider<CartModelProvider> cartModelProvider;

  private Provider<UrlParamsBuilderProvider> urlParamsBuilderProvider;

  private Provider<ResourceWrapper> resourceWrapperProvider;

  /**
   * Same type as intentValidatorProvider but a separate binding slot. Its value reaches the
   * activity through injectIntentValidator in this class, which is called after the base-class
   * setters.
   */
  private Provider<IntentValidator> secondIntentValidatorProvider;

  private Provider<SharerPickerEventManager> sharerPickerEventManagerProvider;

  private Provider<TitleBarBuilder> titleBarBuilderProvider;

  private Provider<SecureBrowsingInterceptorProvider> secureBrowsingInterceptorProvider;

  private Provider<CrashlyticsWrapper> crashlyticsWrapperProvider;

  private Provider<CampaignLogProvider> campaignLogProvider;

  private Provider<MiniSdpHandler> miniSdpHandlerProvider;

  private Provider<PaymentSharedPreference> paymentSharedPreferenceProvider;

  private Provider<MainRemoteIntentBuilder> mainRemoteIntentBuilderProvider;

  private Provider<HostUrlsProvider> hostUrlsProvider;

  private Provider<ABTestMap> abTestMapProvider;

  /**
   * Raw Provider that is never resolved here. injectMembers passes the Provider object itself, so
   * nothing behind it is created during injection.
   */
  private Provider injectedJavaxProvider;

  /**
   * Handled exactly like injectedJavaxProvider but routed to a separate activity field through its
   * own setter.
   */
  private Provider injectedJavaxProvider2;

  private Provider<ApplicationThemeProvider> applicationThemeProvider;

  /**
   * Resolves every provider except the two raw ones and assigns each result in a fixed order,
   * base-activity members first. A get that throws stops the sequence and leaves every later field
   * unset. Calling this twice on one activity resolves all providers again and overwrites the
   * fields.
   */
  @Override
  public void injectMembers(CheckoutPaymentMVVMActivity instance) {
    // Members owned by the base activity are set through its injector's static setters rather than
    // through setters in this class.
    BaseMvvmActivity_MembersInjector.injectIntentValidator(instance, intentValidatorProvider.get());
    BaseMvvmActivity_MembersInjector.injectFontScaleInfoProvider(instance, fontScaleInfoProvider.get());
    // From here on the setters are this class's own. Each one receives the provider's value at
    // this moment, so anything a binding would return later is not seen by the activity.
    injectMemberManager(instance, memberManagerProvider.get());
    injectSchemeHandler(instance, schemeHandlerProvider.get());
    injectGlobalDispatcher(instance, globalDispatcherProvider.get());
    injectWebViewBehavior(instance, webViewBehaviorProvider.get());
    injectReferrerStore(instance, referrerStoreProvider.get());
    injectDeviceUser(instance, deviceUserProvider.get());
    injectRocketPayModelProvider(instance, rocketPayModelProvider.get());
    injectCoupangNetwork(instance, coupangNetworkProvider.get());
    injectNetworkUtilProvider(instance, networkUtilProvider.get());
    injectCartModelProvider(instance, cartModelProvider.get());
    injectUrlParamsBuilderProvider(instance, urlParamsBuilderProvider.get());
    injectResourceWrapper(instance, resourceWrapperProvider.get());
    // The second IntentValidator value comes from its own provider. It is written by this class's
    // setter after the base-class setter has already run.
    injectIntentValidator(instance, secondIntentValidatorProvider.get());
    injectSharerPickerEventManager(instance, sharerPickerEventManagerProvider.get());
    injectTitleBarBuilder(instance, titleBarBuilderProvider.get());
    injectSecureBrowsingInterceptorProvider(instance, secureBrowsingInterceptorProvider.get());
    injectCrashlyticsWrapper(instance, crashlyticsWrapperProvider.get());
    injectCampaignLogProvider(instance, campaignLogProvider.get());
    injectMiniSdpHandler(instance, miniSdpHandlerProvider.get());
    injectPaymentSharedPreference(instance, paymentSharedPreferenceProvider.get());
    injectMainRemoteIntentBuilder(instance, mainRemoteIntentBuilderProvider.get());
    // Passes the Provider itself, not provider.get(), so the activity can fetch values later,
    // lazily or more than once.
    injectInjectedJavaxProvider(instance, injectedJavaxProvider);
    injectInjectedJavaxProvider2(instance, injectedJavaxProvider2);
    injectApplicationThemeProvider(instance, applicationThemeProvider.get());
    injectAbTestMap(instance, abTestMapProvider.get());
    injectHostUrlsProvider(instance, hostUrlsProvider.get());
  }

  /**
   * Each setter below writes one field of the activity directly with no null check, so a null from
   * a provider is stored as is.
   */
  public static void injectMemberManager(CheckoutPaymentMVVMActivity instance,
      MemberManager memberManager) {
    instance.memberManager = memberManager;
  }

  public static void injectSchemeHandler(CheckoutPaymentMVVMActivity instance,
      SchemeHandler schemeHandler) {
    instance.schemeHandler = schemeHandler;
  }

  public static void injectGlobalDispatcher(CheckoutPaymentMVVMActivity instance,
      GlobalDispatcher globalDispatcher) {
    instance.globalDispatcher = globalDispatcher;
  }

  public static void injectWebViewBehavior(CheckoutPaymentMVVMActivity instance,
      WebViewBehavior webViewBehavior) {
    instance.webViewBehavior = webViewBehavior;
  }

  public static void injectReferrerStore(CheckoutPaymentMVVMActivity instance,
      ReferrerStore referrerStore) {
    instance.referrerStore = referrerStore;
  }

  public static void injectDeviceUser(CheckoutPaymentMVVMActivity instance, DeviceUser deviceUser) {
    instance.deviceUser = deviceUser;
  }

  public static void injectRocketPayModelProvider(CheckoutPaymentMVVMActivity instance,
      RocketPayModelProvider rocketPayModelProvider) {
    instance.rocketPayModelProvider = rocketPayModelProvider;
  }

  public static void injectCoupangNetwork(CheckoutPaymentMVVMActivity instance,
      CoupangNetwork coupangNetwork) {
    instance.coupangNetwork = coupangNetwork;
  }

  public static void injectNetworkUtilProvider(CheckoutPaymentMVVMActivity instance,
      NetworkUtilProvider networkUtilProvider) {
    instance.networkUtilProvider = networkUtilProvider;
  }

  public static void injectCartModelProvider(CheckoutPaymentMVVMActivity instance,
      CartModelProvider cartModelProvider) {
    instance.cartModelProvider = cartModelProvider;
  }

  public static void injectUrlParamsBuilderProvider(CheckoutPaymentMVVMActivity instance,
      UrlParamsBuilderProvider urlParamsBuilderProvider) {
    instance.urlParamsBuilderProvider = urlParamsBuilderProvider;
  }

  public static void injectResourceWrapper(CheckoutPaymentMVVMActivity instance,
      ResourceWrapper resourceWrapper) {
    instance.resourceWrapper = resourceWrapper;
  }

  /**
   * Writes the activity's intentValidator field. injectMembers feeds it from
   * secondIntentValidatorProvider, not from intentValidatorProvider.
   */
  public static void injectIntentValidator(CheckoutPaymentMVVMActivity instance,
      IntentValidator intentValidator) {
    instance.intentValidator = intentValidator;
  }

  public static void injectSharerPickerEventManager(CheckoutPaymentMVVMActivity instance,
      SharerPickerEventManager sharerPickerEventManager) {
    instance.sharerPickerEventManager = sharerPickerEventManager;
  }

  public static void injectTitleBarBuilder(CheckoutPaymentMVVMActivity instance,
      TitleBarBuilder titleBarBuilder) {
    instance.titleBarBuilder = titleBarBuilder;
  }

  public static void injectSecureBrowsingInterceptorProvider(
      CheckoutPaymentMVVMActivity instance,
      SecureBrowsingInterceptorProvider secureBrowsingInterceptorProvider) {
    instance.secureBrowsingInterceptorProvider = secureBrowsingInterceptorProvider;
  }

  public static void injectCrashlyticsWrapper(CheckoutPaymentMVVMActivity instance,
      CrashlyticsWrapper crashlyticsWrapper) {
    instance.crashlyticsWrapper = crashlyticsWrapper;
  }

  public static void injectCampaignLogProvider(CheckoutPaymentMVVMActivity instance,
      CampaignLogProvider campaignLogProvider) {
    instance.campaignLogProvider = campaignLogProvider;
  }

  public static void injectMiniSdpHandler(CheckoutPaymentMVVMActivity instance,
      MiniSdpHandler miniSdpHandler) {
    instance.miniSdpHandler = miniSdpHandler;
  }

  public static void injectPaymentSharedPreference(CheckoutPaymentMVVMActivity instance,
      PaymentSharedPreference paymentSharedPreference) {
    instance.paymentSharedPreference = paymentSharedPreference;
  }

  public static void injectMainRemoteIntentBuilder(CheckoutPaymentMVVMActivity instance,
      MainRemoteIntentBuilder mainRemoteIntentBuilder) {
    instance.mainRemoteIntentBuilder = mainRemoteIntentBuilder;
  }

  /**
   * Accepts a javax.inject.Provider. dagger.internal.Provider extends that interface, so
   * injectMembers can pass its field here unchanged.
   */
  public static void injectInjectedJavaxProvider(CheckoutPaymentMVVMActivity instance,
      javax.inject.Provider injectedJavaxProvider) {
    instance.injectedJavaxProvider = injectedJavaxProvider;
  }

  /**
   * Same pass-through as injectInjectedJavaxProvider, used for the second raw provider field.
   */
  public static void injectInjectedJavaxProvider2(CheckoutPaymentMVVMActivity instance,
      javax.inject.Provider injectedJavaxProvider2) {
    instance.injectedJavaxProvider2 = injectedJavaxProvider2;
  }

  public static void injectApplicationThemeProvider(CheckoutPaymentMVVMActivity instance,
      ApplicationThemeProvider applicationThemeProvider) {
    instance.applicationThemeProvider = applicationThemeProvider;
  }

  /**
   * injectMembers calls this after the theme setter and before injectHostUrlsProvider, which makes
   * the last write of the sequence.
   */
  public static void injectAbTestMap(CheckoutPaymentMVVMActivity instance, ABTestMap abTestMap) {
    instance.abTestMap = abTestMap;
  }

  public static void injectHostUrlsProvider(CheckoutPaymentMVVMActivity instance,
      HostUrlsProvider hostUrlsProvider) {
    instance.hostUrlsProvider = hostUrlsProvider;
  }
}
