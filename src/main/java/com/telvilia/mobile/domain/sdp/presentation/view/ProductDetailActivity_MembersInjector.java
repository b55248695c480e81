/*
 * Fills every injected field of a ProductDetailActivity from a set of providers. injectMembers
 * first sets the two fields belonging to BaseMvvmActivity through that class's own injector, then
 * calls one static setter per field of this activity. Each setter writes exactly one field and can
 * be called on its own, which is how a single dependency can be replaced without running the rest.
 * All but one setter receive a value obtained from its provider. The raw provider is instead
 * passed through unresolved, so the activity asks it for values later. Several fields carry names
 * that differ from their setters.
 */
package com.telvilia.mobile.domain.sdp.presentation.view;

import com.telvilia.mobile.common.blankdetection.ViewBlankDetectionChecker;
import com.telvilia.mobile.common.data.sharedpref.StaticPolicySharedPreference;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.intentbuilder.IntentValidator;
import com.telvilia.mobile.common.logger.FacebookLogger;
import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.common.network.url.LinkParser;
import com.telvilia.mobile.common.tti.TTILoggerProvider;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.common.util.LoginSchemeCallbackActionMapper;
import com.telvilia.mobile.commonui.architecture.activity.BaseMvvmActivity_MembersInjector;
import com.telvilia.mobile.domain.cart.common.interstitial.InterstitialLandingHelper;
import com.telvilia.mobile.domain.livestream.common.video.FloatVideoInstaller;
import com.telvilia.mobile.domain.loyalty.common.LoyaltyWebViewCloser;
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountObserver;
import com.telvilia.mobile.domain.notification.interfaces.mvvm.presentation.view.NotificationPermissionPopupViewDelegate;
import com.telvilia.mobile.domain.review.common.module.ReviewModelProvider;
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.operation.OperationCenterFactory;
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBar;
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailInteractor;
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailLandingParamBuilder;
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.SdpLandingApiPrefetchAgent;
import com.telvilia.mobile.domain.sdp.presentation.view.util.RestockResultUiHandler;
import com.telvilia.mobile.domain.sdp.presentation.view.util.addcart.AddCartUiInterfaceFactory;
import com.telvilia.mobile.domain.sdp.util.SDPClickDurationManager;
import com.telvilia.mobile.i18n.currency.CurrencyBehaviorProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import kotlin.Lazy;

@QualifierMetadata
@DaggerGenerated
public final class ProductDetailActivity_MembersInjector implements MembersInjector<ProductDetailActivity> {
  private Provider<IntentValidator> intentValidatorProvider;

  private Provider<FontScaleInfoProvider> fontScaleInfoProviderProvider;

  private Provider<CartCountObserver> cartCountObserverProvider;

  /**
   * Typed as a raw kotlin Lazy. The provider yields the Lazy wrapper itself, and its inner value
   * is not computed during injection.
   */
  private Provider<Lazy> lazyProvider;

  private Provider<ProductDetailInteractor> productDetailInteractorProvider;

  private Provider<SchemeHandler> schemeHandlerProvider;

  private Provider<HandleBar> handleBarProvider;

  private Provider<StaticPolicySharedPreference> staticPolicyPreferenceProvider;

  private Provider<LoginSchemeCallbackActionMapper> loginSchemeCallbackActionMapperProvider;

  private Provider<OperationCenterFactory> operationCenterFactoryProvider;

  private Provider<InterstitialLandingHelper> interstitialLandingHelperProvider;

  /**
   * A raw, untyped provider. Unlike the other fields, it is never asked for a value here; the
   * provider object itself is injected.
   */
  private Provider rawProvider;

  private Provider<SDPClickDurationManager> sdpClickDurationManagerProvider;

  private Provider<TTILoggerProvider> ttiLoggerProviderProvider;

  private Provider<RestockResultUiHandler> restockResultUiHandlerProvider;

  private Provider<FacebookLogger> facebookLoggerProvider;

  private Provider<FloatVideoInstaller> floatVideoInstallerProvider;

  private Provider<NotificationPermissionPopupViewDelegate> notificationPermissionDelegateProvider;

  /**
   * Provides the Gson helper, which is stored in the activity's gsonProvider field.
   */
  private Provider<CommonGsonProvider> gsonProviderProvider;

  private Provider<CoupangNetwork> coupangNetworkProvider;

  private Provider<ReviewModelProvider> reviewModelProviderProvider;

  private Provider<CurrencyBehaviorProvider> currencyBehaviorProviderProvider;

  private Provider<ApplicationThemeProvider> applicationThemeProviderProvider;

  private Provider<LinkParser> linkParserProvider;

  private Provider<SdpLandingApiPrefetchAgent> landingApiPrefetchAgentProvider;

  private Provider<ProductDetailLandingParamBuilder> landingParamBuilderProvider;

  private Provider<AddCartUiInterfaceFactory> addCartUiInterfaceFactoryProvider;

  private Provider<ViewBlankDetectionChecker> blankDetectionCheckerProvider;

  private Provider<LoyaltyWebViewCloser> loyaltyWebViewCloserProvider;

  public static void injectTtiLoggerProvider(ProductDetailActivity instance,
      TTILoggerProvider ttiLoggerProvider) {
    instance.ttiLoggerProvider = ttiLoggerProvider;
  }

  public static void injectBlankDetectionChecker(ProductDetailActivity instance,
      ViewBlankDetectionChecker blankDetectionChecker) {
    instance.blankDetectionChecker = blankDetectionChecker;
  }

  public static void injectAddCartUiInterfaceFactory(ProductDetailActivity instance,
      AddCartUiInterfaceFactory addCartUiInterfaceFactory) {
    instance.addCartUiInterfaceFactory = addCartUiInterfaceFactory;
  }

  public static void injectCartCountObserver(ProductDetailActivity instance,
      CartCountObserver cartCountObserver) {
    instance.cartCountObserver = cartCountObserver;
  }

  public static void injectCommonGsonProvider(ProductDetailActivity instance,
      CommonGsonProvider commonGsonProvider) {
    // The activity field is gsonProvider, not commonGsonProvider. Searches for the setter's name
    // will not find the field.
    instance.gsonProvider = commonGsonProvider;
  }

  public static void injectCurrencyBehaviorProvider(ProductDetailActivity instance,
      CurrencyBehaviorProvider currencyBehaviorProvider) {
    instance.currencyBehaviorProvider = currencyBehaviorProvider;
  }

  public static void injectFacebookLogger(ProductDetailActivity instance,
      FacebookLogger facebookLogger) {
    instance.facebookLogger = facebookLogger;
  }

  public static void injectFloatVideoInstaller(ProductDetailActivity instance,
      FloatVideoInstaller floatVideoInstaller) {
    instance.floatVideoInstaller = floatVideoInstaller;
  }

  /**
   * This setter and its field share the name handleBar, so the mapping is direct.
   */
  public static void injectHandleBar(ProductDetailActivity instance, HandleBar handleBar) {
    instance.handleBar = handleBar;
  }

  public static void injectProductDetailInteractor(ProductDetailActivity instance,
      ProductDetailInteractor productDetailInteractor) {
    // Stored as interactor, not productDetailInteractor. Code in the activity reads this short
    // name.
    instance.interactor = productDetailInteractor;
  }

  public static void injectInterstitialLandingHelper(ProductDetailActivity instance,
      InterstitialLandingHelper interstitialLandingHelper) {
    instance.interstitialLandingHelper = interstitialLandingHelper;
  }

  public static void injectLandingApiPrefetchAgent(ProductDetailActivity instance,
      SdpLandingApiPrefetchAgent landingApiPrefetchAgent) {
    instance.landingApiPrefetchAgent = landingApiPrefetchAgent;
  }

  public static void injectLandingParamBuilder(ProductDetailActivity instance,
      ProductDetailLandingParamBuilder landingParamBuilder) {
    instance.landingParamBuilder = landingParamBuilder;
  }

  public static void injectLinkParser(ProductDetailActivity instance, LinkParser linkParser) {
    instance.linkParser = linkParser;
  }

  public static void injectLoginSchemeCallbackActionMapper(ProductDetailActivity instance,
      LoginSchemeCallbackActionMapper loginSchemeCallbackActionMapper) {
    instance.loginSchemeCallbackActionMapper = loginSchemeCallbackActionMapper;
  }

  public static void injectLoyaltyWebViewCloser(ProductDetailActivity instance,
      LoyaltyWebViewCloser loyaltyWebViewCloser) {
    instance.loyaltyWebViewCloser = loyaltyWebViewCloser;
  }

  public static void injectCoupangNetwork(ProductDetailActivity instance,
      CoupangNetwork coupangNetwork) {
    // The network client lands in a field called network. PDBundleSetHandleBarFragment's injector
    // uses the same field name for the same type.
    instance.network = coupangNetwork;
  }

  public static void injectNotificationPermissionDelegate(ProductDetailActivity instance,
      NotificationPermissionPopupViewDelegate notificationPermissionPopupViewDelegate) {
    // The field name, notificationPermissionPopupViewDelegate, is longer than the setter's name.
    instance.notificationPermissionPopupViewDelegate = notificationPermissionPopupViewDelegate;
  }

  public static void injectOperationCenterFactory(ProductDetailActivity instance,
      OperationCenterFactory operationCenterFactory) {
    instance.operationCenterFactory = operationCenterFactory;
  }

  /**
   * Stores the Lazy wrapper in lazyDelegate without forcing it, so whatever it wraps is produced
   * only when the activity first reads it.
   */
  public static void injectLazy(ProductDetailActivity instance, Lazy lazy) {
    instance.lazyDelegate = lazy;
  }

  public static void injectRestockResultUiHandler(ProductDetailActivity instance,
      RestockResultUiHandler restockResultUiHandler) {
    instance.restockResultUiHandler = restockResultUiHandler;
  }

  public static void injectReviewModelProvider(ProductDetailActivity instance,
      ReviewModelProvider reviewModelProvider) {
    instance.reviewModelProvider = reviewModelProvider;
  }

  public static void injectSchemeHandler(ProductDetailActivity instance,
      SchemeHandler schemeHandler) {
    instance.schemeHandler = schemeHandler;
  }

  public static void injectSdpClickDurationManager(ProductDetailActivity instance,
      SDPClickDurationManager sdpClickDurationManager) {
    // Stored as clickDurationManager, without the sdp prefix the setter and provider use.
    instance.clickDurationManager = sdpClickDurationManager;
  }

  /**
   * The parameter is typed as javax.inject.Provider, and the activity keeps it in a field named
   * provider. Callers get a source of instances, not an instance.
   */
  public static void injectRawProvider(ProductDetailActivity instance,
      javax.inject.Provider rawProvider) {
    instance.provider = rawProvider;
  }

  public static void injectStaticPolicyPreference(ProductDetailActivity instance,
      StaticPolicySharedPreference staticPolicySharedPreference) {
    instance.staticPolicyPreference = staticPolicySharedPreference;
  }

  public static void injectApplicationThemeProvider(ProductDetailActivity instance,
      ApplicationThemeProvider applicationThemeProvider) {
    // Saved in themeProvider, a shorter name than the setter's.
    instance.themeProvider = applicationThemeProvider;
  }

  @Override
  public void injectMembers(ProductDetailActivity instance) {
    // The two base-class fields are set through BaseMvvmActivity's injector, so this class needs
    // no setters for them. These fields are filled before any of ProductDetailActivity's own.
    BaseMvvmActivity_MembersInjector.injectIntentValidator(instance, intentValidatorProvider.get());
    BaseMvvmActivity_MembersInjector.injectFontScaleInfoProvider(instance, fontScaleInfoProviderProvider.get());
    injectCartCountObserver(instance, cartCountObserverProvider.get());
    // The Lazy wrapper is handed over as is. Its contents are computed when the activity first
    // reads it, not during this call.
    injectLazy(instance, lazyProvider.get());
    injectProductDetailInteractor(instance, productDetailInteractorProvider.get());
    injectSchemeHandler(instance, schemeHandlerProvider.get());
    injectHandleBar(instance, handleBarProvider.get());
    injectStaticPolicyPreference(instance, staticPolicyPreferenceProvider.get());
    injectLoginSchemeCallbackActionMapper(instance, loginSchemeCallbackActionMapperProvider.get());
    injectOperationCenterFactory(instance, operationCenterFactoryProvider.get());
    injectInterstitialLandingHelper(instance, interstitialLandingHelperProvider.get());
    // The only call that does not invoke get(): the provider object is injected so the activity
    // can request fresh values itself.
    injectRawProvider(instance, rawProvider);
    injectSdpClickDurationManager(instance, sdpClickDurationManagerProvider.get());
    injectTtiLoggerProvider(instance, ttiLoggerProviderProvider.get());
    injectRestockResultUiHandler(instance, restockResultUiHandlerProvider.get());
    injectFacebookLogger(instance, facebookLoggerProvider.get());
    injectFloatVideoInstaller(instance, floatVideoInstallerProvider.get());
    injectNotificationPermissionDelegate(instance, notificationPermissionDelegateProvider.get());
    injectCommonGsonProvider(instance, gsonProviderProvider.get());
    // Each remaining line follows the same pattern: one get() on one provider, passed to the
    // matching static setter.
    injectCoupangNetwork(instance, coupangNetworkProvider.get());
    injectReviewModelProvider(instance, reviewModelProviderProvider.get());
    injectCurrencyBehaviorProvider(instance, currencyBehaviorProviderProvider.get());
    injectApplicationThemeProvider(instance, applicationThemeProviderProvider.get());
    injectLinkParser(instance, linkParserProvider.get());
    injectLandingApiPrefetchAgent(instance, landingApiPrefetchAgentProvider.get());
    injectLandingParamBuilder(instance, landingParamBuilderProvider.get());
    injectAddCartUiInterfaceFactory(instance, addCartUiInterfaceFactoryProvider.get());
    injectBlankDetectionChecker(instance, blankDetectionCheckerProvider.get());
    // The last assignment. Every field listed in this injector has now been set, in a fixed order
    // that no setter here depends on.
    injectLoyaltyWebViewCloser(instance, loyaltyWebViewCloserProvider.get());
  }
}
