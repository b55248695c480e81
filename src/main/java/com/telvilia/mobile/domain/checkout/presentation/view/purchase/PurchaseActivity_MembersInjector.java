/*
 * Sets every injectable field of a PurchaseActivity from the providers this injector holds.
 * injectMembers runs in a fixed order: the two fields declared on the common base activity come
 * first, through that type's injector, and then the activity's own fields follow. Each of those
 * fields is filled by calling get() on its provider once per injection. Two entries differ: the
 * lazy and factory providers are handed over as provider objects, not as values. The public static
 * setters each assign one field directly, so other generated code can set a field without a full
 * injection pass.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.purchase;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.intentbuilder.IntentValidator;
import com.telvilia.mobile.common.logger.util.CampaignLogProvider;
import com.telvilia.mobile.common.module.MemberManager;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.multisourcemap.abtestmap.ABTestMap;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.NetworkUtilProvider;
import com.telvilia.mobile.common.network.dto.HostUrlsProvider;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.commonui.architecture.activity.CommonActivity_MembersInjector;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;
import com.telvilia.mobile.commonui.module.SharerPickerEventManager;
import com.telvilia.mobile.domain.cart.common.module.CartModelProvider;
import com.telvilia.mobile.domain.checkout.data.sharedpref.PaymentSharedPreference;
import com.telvilia.mobile.domain.checkout.presentation.view.util.PurchaseIntentHelper;
import com.telvilia.mobile.domain.home.common.deeplink.MainRemoteIntentBuilder;
import com.telvilia.mobile.domain.security.common.module.SecureBrowsingInterceptorProvider;
import com.telvilia.mobile.domain.webview.common.WebViewBehavior;
import com.telvilia.mobile.payment.common.module.RocketPayModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PurchaseActivity_MembersInjector implements MembersInjector<PurchaseActivity> {
  /**
   * Feeds the base activity's validator field, which is separate from the activity's own validator
   * set from intentValidatorProvider.
   */
  private Provider<IntentValidator> commonIntentValidatorProvider;

  /**
   * Also feeds a base activity field, set through CommonActivity's injector rather than through a
   * setter of this class.
   */
  private Provider<FontScaleInfoProvider> fontScaleInfoProvider;

  /**
   * These are providers for the activity's own fields, and each is read only inside injectMembers.
   */
  private Provider<SchemeHandler> schemeHandlerProvider;

  private Provider<GlobalDispatcher> globalDispatcherProvider;

  private Provider<RocketPayModelProvider> rocketPayModelProvider;

  private Provider<WebViewBehavior> webViewBehaviorProvider;

  private Provider<UrlParamsBuilderProvider> urlParamsBuilderProvider;

  private Provider<ReferrerStore> referrerStoreProvider;

  private Provider<DeviceUser> deviceUserProvider;

  private Provider<CoupangNetwork> coupangNetworkProvider;

  private Provider<CartModelProvider> cartModelProvider;

  /**
   * Fills the activity's own intentValidator field; the base class field comes from
   * commonIntentValidatorProvider instead.
   */
  private Provider<IntentValidator> intentValidatorProvider;

  private Provider<SharerPickerEventManager> sharerPickerEventManagerProvider;

  private Provider<ResourceWrapper> resourceWrapperProvider;

  private Provider<TitleBarBuilder> titleBarBuilderProvider;

  private Provider<SecureBrowsingInterceptorProvider> secureBrowsingInterceptorProvider;

  private Provider<CampaignLogProvider> campaignLogProvider;

  private Provider<PaymentSharedPreference> paymentSharedPreferenceProvider;

  private Provider<NetworkUtilProvider> networkUtilProvider;

  private Provider<PurchaseIntentHelper> purchaseIntentHelperProvider;

  private Provider<MemberManager> memberManagerProvider;

  private Provider<MainRemoteIntentBuilder> mainRemoteIntentBuilderProvider;

  /**
   * Raw, untyped provider that is passed to the activity as is and is never resolved here.
   */
  private Provider lazyJavaxProvider;

  /**
   * Like lazyJavaxProvider, it is stored and handed over untouched, so no instance is built for it
   * during injection.
   */
  private Provider factoryJavaxProvider;

  private Provider<ABTestMap> abTestMapProvider;

  private Provider<HostUrlsProvider> hostUrlsProvider;

  /**
   * Each static setter below writes one package-visible field of the activity and does nothing
   * else; there is no null check, so a null argument is stored as null.
   */
  public static void injectABTestMap(PurchaseActivity instance, ABTestMap aBTestMap) {
    instance.abTestMap = aBTestMap;
  }

  public static void injectCampaignLogProvider(PurchaseActivity instance,
      CampaignLogProvider campaignLogProvider) {
    instance.campaignLogProvider = campaignLogProvider;
  }

  /**
   * Receives the javax.inject.Provider itself, so the activity can request an instance from it
   * later instead of receiving one at injection time.
   */
  public static void injectLazyProvider(PurchaseActivity instance,
      javax.inject.Provider lazyProvider) {
    instance.lazyProvider = lazyProvider;
  }

  public static void injectCartModelProvider(PurchaseActivity instance,
      CartModelProvider cartModelProvider) {
    instance.cartModelProvider = cartModelProvider;
  }

  public static void injectDeviceUser(PurchaseActivity instance, DeviceUser deviceUser) {
    instance.deviceUser = deviceUser;
  }

  public static void injectGlobalDispatcher(PurchaseActivity instance,
      GlobalDispatcher globalDispatcher) {
    instance.globalDispatcher = globalDispatcher;
  }

  public static void injectHostUrlsProvider(PurchaseActivity instance,
      HostUrlsProvider hostUrlsProvider) {
    instance.hostUrlsProvider = hostUrlsProvider;
  }

  public static void injectIntentValidator(PurchaseActivity instance,
      IntentValidator intentValidator) {
    instance.intentValidator = intentValidator;
  }

  public static void injectMainRemoteIntentBuilder(PurchaseActivity instance,
      MainRemoteIntentBuilder mainRemoteIntentBuilder) {
    instance.mainRemoteIntentBuilder = mainRemoteIntentBuilder;
  }

  public static void injectMemberManager(PurchaseActivity instance, MemberManager memberManager) {
    instance.memberManager = memberManager;
  }

  public static void injectCoupangNetwork(PurchaseActivity instance, CoupangNetwork coupangNetwork) {
    instance.coupangNetwork = coupangNetwork;
  }

  public static void injectNetworkUtilProvider(PurchaseActivity instance,
      NetworkUtilProvider networkUtilProvider) {
    instance.networkUtilProvider = networkUtilProvider;
  }

  public static void injectPaymentSharedPreference(PurchaseActivity instance,
      PaymentSharedPreference paymentSharedPreference) {
    instance.paymentSharedPreference = paymentSharedPreference;
  }

  public static void injectPurchaseIntentHelper(PurchaseActivity instance,
      PurchaseIntentHelper purchaseIntentHelper) {
    instance.purchaseIntentHelper = purchaseIntentHelper;
  }

  /**
   * Like injectLazyProvider, it stores the provider object itself and leaves instance creation to
   * whenever the activity calls it.
   */
  public static void injectFactoryProvider(PurchaseActivity instance,
      javax.inject.Provider factoryProvider) {
    instance.factoryProvider = factoryProvider;
  }

  public static void injectReferrerStore(PurchaseActivity instance, ReferrerStore referrerStore) {
    instance.referrerStore = referrerStore;
  }

  public static void injectResourceWrapper(PurchaseActivity instance,
      ResourceWrapper resourceWrapper) {
    instance.resourceWrapper = resourceWrapper;
  }

  public static void injectRocketPayModelProvider(PurchaseActivity instance,
      RocketPayModelProvider rocketPayModelProvider) {
    instance.rocketPayModelProvider = rocketPayModelProvider;
  }

  public static void injectSchemeHandler(PurchaseActivity instance, SchemeHandler schemeHandler) {
    instance.schemeHandler = schemeHandler;
  }

  public static void injectSecureBrowsingInterceptorProvider(PurchaseActivity instance,
      SecureBrowsingInterceptorProvider secureBrowsingInterceptorProvider) {
    instance.secureBrowsingInterceptorProvider = secureBrowsingInterceptorProvider;
  }

  public static void injectSharerPickerEventManager(PurchaseActivity instance,
      SharerPickerEventManager sharerPickerEventManager) {
    instance.sharerPickerEventManager = sharerPickerEventManager;
  }

  public static void injectTitleBarBuilder(PurchaseActivity instance, TitleBarBuilder titleBarBuilder) {
    instance.titleBarBuilder = titleBarBuilder;
  }

  public static void injectUrlParamsBuilderProvider(PurchaseActivity instance,
      UrlParamsBuilderProvider urlParamsBuilderProvider) {
    instance.urlParamsBuilderProvider = urlParamsBuilderProvider;
  }

  public static void injectWebViewBehavior(PurchaseActivity instance,
      WebViewBehavior webViewBehavior) {
    instance.webViewBehavior = webViewBehavior;
  }

  /**
   * Sets all twenty-six fields listed above, and activity code that reads these fields relies on
   * this having run first.
   */
  @Override
  public void injectMembers(PurchaseActivity instance) {
    // The base activity's fields are set first, through CommonActivity's injector, and the
    // activity's own fields follow them.
    CommonActivity_MembersInjector.injectIntentValidator(instance, commonIntentValidatorProvider.get());
    CommonActivity_MembersInjector.injectFontScaleInfoProvider(instance, fontScaleInfoProvider.get());
    // Each get() here is called once per injectMembers call; whether it returns a shared or a
    // fresh object depends on how the provider was bound.
    injectSchemeHandler(instance, schemeHandlerProvider.get());
    injectGlobalDispatcher(instance, globalDispatcherProvider.get());
    injectRocketPayModelProvider(instance, rocketPayModelProvider.get());
    injectWebViewBehavior(instance, webViewBehaviorProvider.get());
    injectUrlParamsBuilderProvider(instance, urlParamsBuilderProvider.get());
    injectReferrerStore(instance, referrerStoreProvider.get());
    injectDeviceUser(instance, deviceUserProvider.get());
    injectCoupangNetwork(instance, coupangNetworkProvider.get());
    injectCartModelProvider(instance, cartModelProvider.get());
    injectIntentValidator(instance, intentValidatorProvider.get());
    injectSharerPickerEventManager(instance, sharerPickerEventManagerProvider.get());
    injectResourceWrapper(instance, resourceWrapperProvider.get());
    injectTitleBarBuilder(instance, titleBarBuilderProvider.get());
    injectSecureBrowsingInterceptorProvider(instance, secureBrowsingInterceptorProvider.get());
    injectCampaignLogProvider(instance, campaignLogProvider.get());
    injectPaymentSharedPreference(instance, paymentSharedPreferenceProvider.get());
    injectNetworkUtilProvider(instance, networkUtilProvider.get());
    injectPurchaseIntentHelper(instance, purchaseIntentHelperProvider.get());
    injectMemberManager(instance, memberManagerProvider.get());
    injectMainRemoteIntentBuilder(instance, mainRemoteIntentBuilderProvider.get());
    // There is no get() on these two: the provider objects themselves are stored, so nothing is
    // created for them while injecting.
    injectLazyProvider(instance, lazyJavaxProvider);
    injectFactoryProvider(instance, factoryJavaxProvider);
    // Each setter is a plain assignment, so reordering these lines changes nothing inside this
    // class.
    injectABTestMap(instance, abTestMapProvider.get());
    injectHostUrlsProvider(instance, hostUrlsProvider.get());
  }
}
