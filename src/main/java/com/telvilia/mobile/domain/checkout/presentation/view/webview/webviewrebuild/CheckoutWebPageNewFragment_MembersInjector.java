/*
 * Fills a CheckoutWebPageNewFragment's injected fields from twenty-eight providers. injectMembers
 * sets the twenty-four fields inherited from the e-commerce WebView fragment through that class's
 * generated static setters, then the four checkout-specific fields through the static setters
 * declared here. Each provider's get() runs once per call, and its Object result is cast to the
 * target type, so a mismatched binding surfaces as ClassCastException at injection time. The field
 * declarations are not in call order, so match each provider to its setter by name rather than by
 * position.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.webview.webviewrebuild;

import com.telvilia.mobile.common.domain.SubmitProductSummaryFeedbackUseCase;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider;
import com.telvilia.mobile.common.multisourcemap.abtestmap.ABTestMap;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.NetworkUtilProvider;
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.common.network.dto.HostUrlsProvider;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.common.wrapper.ViewableImpressionWrapper;
import com.telvilia.mobile.commonui.gnb.GnbBehavior;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;
import com.telvilia.mobile.domain.checkout.presentation.view.realnameverification.RealNameVerificationUriCallbackHandler;
import com.telvilia.mobile.domain.checkout.util.PostCheckoutActionManager;
import com.telvilia.mobile.domain.home.common.deeplink.MainRemoteIntentBuilder;
import com.telvilia.mobile.domain.notification.interfaces.optin.OptInDataProvider;
import com.telvilia.mobile.domain.notification.interfaces.optin.OptInHandler;
import com.telvilia.mobile.domain.notification.interfaces.optin.OptInStateHandler;
import com.telvilia.mobile.domain.notification.interfaces.push.PushBehavior;
import com.telvilia.mobile.domain.notification.interfaces.push.PushToken;
import com.telvilia.mobile.domain.webview.common.WebViewBehavior;
import com.telvilia.mobile.domain.webview.common.location.GeolocationJavaScriptInterface;
import com.telvilia.mobile.domain.webview.common.logger.WebViewAdTrackingProvider;
import com.telvilia.mobile.domain.webview.common.rebuild.EcommerceWebviewFragment_MembersInjector;
import com.telvilia.mobile.domain.webview.common.rebuild.data.EcommerceWebViewUrlProvider;
import com.telvilia.mobile.payment.common.module.RocketPayModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CheckoutWebPageNewFragment_MembersInjector implements MembersInjector<CheckoutWebPageNewFragment> {
  /**
   * Although this provider and the next are declared first, they feed the last two own-field
   * setters, so the field list is no guide to the order of injection.
   */
  private Provider networkUtilProviderFactory;

  private Provider mainRemoteIntentBuilderProvider;

  private Provider webViewBehaviorProvider;

  private Provider pushBehaviorProvider;

  private Provider viewableImpressionWrapperProvider;

  private Provider coupangNetworkProvider;

  private Provider tabMenuHelperProvider;

  private Provider applicationThemeProvider;

  private Provider webViewAdTrackingProvider;

  /**
   * Feeds the fragment-specific URL-params setter rather than the one the activity injector uses
   * for the same type.
   */
  private Provider urlParamsBuilderProvider;

  private Provider rocketPayModelProvider;

  private Provider optInHandlerProvider;

  private Provider optInDataProvider;

  private Provider optInStateHandlerProvider;

  private Provider pushTokenProvider;

  private Provider commonGsonProvider;

  private Provider globalDispatcherProvider;

  private Provider ecommerceWebViewUrlProvider;

  private Provider gnbBehaviorProvider;

  private Provider abTestMapProvider;

  private Provider hostUrlsProvider;

  private Provider schemeHandlerProvider;

  private Provider titleBarBuilderProvider;

  private Provider geolocationJavaScriptInterfaceProvider;

  private Provider submitProductSummaryFeedbackUseCaseProvider;

  /**
   * This provider goes to the WebView fragment's font-scale setter, whereas the activity injector
   * sends the same type to the common activity's setter.
   */
  private Provider fontScaleInfoProvider;

  /**
   * The last two providers fill fields declared on the checkout fragment itself, unlike the
   * twenty-four above them, which all go to inherited fields.
   */
  private Provider postCheckoutActionManagerProvider;

  private Provider realNameVerificationUriCallbackHandlerProvider;

  /**
   * The calls run in sequence with no rollback, so an exception from any provider or cast stops
   * the method part-way and leaves the fragment only partly injected.
   */
  @Override
  public void injectMembers(CheckoutWebPageNewFragment instance) {
    // Inherited fields are set first, as an unbroken run of twenty-four calls to the ancestor's
    // generated injector, before any field declared on this fragment is touched.
    EcommerceWebviewFragment_MembersInjector.setWebViewBehavior(instance, (WebViewBehavior) (webViewBehaviorProvider.get()));

    EcommerceWebviewFragment_MembersInjector.setPushBehavior(instance, (PushBehavior) (pushBehaviorProvider.get()));

    EcommerceWebviewFragment_MembersInjector.setViewableImpressionWrapper(instance, (ViewableImpressionWrapper) (viewableImpressionWrapperProvider.get()));

    EcommerceWebviewFragment_MembersInjector.setCoupangNetwork(instance, (CoupangNetwork) (coupangNetworkProvider.get()));

    EcommerceWebviewFragment_MembersInjector.setTabMenuHelper(instance, (TabMenuHelper) (tabMenuHelperProvider.get()));

    EcommerceWebviewFragment_MembersInjector.setApplicationThemeProvider(instance, (ApplicationThemeProvider) (applicationThemeProvider.get()));

    EcommerceWebviewFragment_MembersInjector.setWebViewAdTrackingProvider(instance, (WebViewAdTrackingProvider) (webViewAdTrackingProvider.get()));

    // This uses the ForFragment variant of the URL-params setter, so adding or moving a URL-params
    // dependency means choosing the setter that matches the fragment side.
    EcommerceWebviewFragment_MembersInjector.setUrlParamsBuilderProviderForFragment(instance, (UrlParamsBuilderProvider) (urlParamsBuilderProvider.get()));

    EcommerceWebviewFragment_MembersInjector.setRocketPayModelProvider(instance, (RocketPayModelProvider) (rocketPayModelProvider.get()));

    EcommerceWebviewFragment_MembersInjector.setOptInHandler(instance, (OptInHandler) (optInHandlerProvider.get()));

    EcommerceWebviewFragment_MembersInjector.setOptInDataProvider(instance, (OptInDataProvider) (optInDataProvider.get()));

    EcommerceWebviewFragment_MembersInjector.setOptInStateHandler(instance, (OptInStateHandler) (optInStateHandlerProvider.get()));

    EcommerceWebviewFragment_MembersInjector.setPushToken(instance, (PushToken) (pushTokenProvider.get()));

    EcommerceWebviewFragment_MembersInjector.setCommonGsonProvider(instance, (CommonGsonProvider) (commonGsonProvider.get()));

    EcommerceWebviewFragment_MembersInjector.setGlobalDispatcher(instance, (GlobalDispatcher) (globalDispatcherProvider.get()));

    EcommerceWebviewFragment_MembersInjector.setEcommerceWebViewUrlProvider(instance, (EcommerceWebViewUrlProvider) (ecommerceWebViewUrlProvider.get()));

    EcommerceWebviewFragment_MembersInjector.setGnbBehavior(instance, (GnbBehavior) (gnbBehaviorProvider.get()));

    EcommerceWebviewFragment_MembersInjector.setABTestMap(instance, (ABTestMap) (abTestMapProvider.get()));

    EcommerceWebviewFragment_MembersInjector.setHostUrlsProvider(instance, (HostUrlsProvider) (hostUrlsProvider.get()));

    EcommerceWebviewFragment_MembersInjector.setSchemeHandler(instance, (SchemeHandler) (schemeHandlerProvider.get()));

    EcommerceWebviewFragment_MembersInjector.setTitleBarBuilder(instance, (TitleBarBuilder) (titleBarBuilderProvider.get()));

    EcommerceWebviewFragment_MembersInjector.setGeolocationJavaScriptInterface(instance, (GeolocationJavaScriptInterface) (geolocationJavaScriptInterfaceProvider.get()));

    EcommerceWebviewFragment_MembersInjector.setSubmitProductSummaryFeedbackUseCase(instance, (SubmitProductSummaryFeedbackUseCase) (submitProductSummaryFeedbackUseCaseProvider.get()));

    EcommerceWebviewFragment_MembersInjector.setFontScaleInfoProvider(instance, (FontScaleInfoProvider) (fontScaleInfoProvider.get()));

    // Own fields come last, through the four static setters declared below, which write directly
    // into the fragment.
    injectPostCheckoutActionManager(instance, (PostCheckoutActionManager) (postCheckoutActionManagerProvider.get()));

    injectRealNameVerificationUriCallbackHandler(instance, (RealNameVerificationUriCallbackHandler) (realNameVerificationUriCallbackHandlerProvider.get()));

    // The NetworkUtilProvider value comes from the field named networkUtilProviderFactory, the
    // only provider field whose name ends in Factory.
    injectNetworkUtilProvider(instance, (NetworkUtilProvider) (networkUtilProviderFactory.get()));

    injectMainRemoteIntentBuilder(instance, (MainRemoteIntentBuilder) (mainRemoteIntentBuilderProvider.get()));
  }

  /**
   * This setter is public and static so that other generated injectors can set this one field, in
   * the same way this class reuses the ancestor's setters above; the target field must be visible
   * from this package.
   */
  public static void injectNetworkUtilProvider(CheckoutWebPageNewFragment instance,
      NetworkUtilProvider networkUtilProvider) {
    instance.networkUtilProvider = networkUtilProvider;
  }

  /**
   * Writes the intent builder directly into the fragment's field, with no check on the value
   * passed in.
   */
  public static void injectMainRemoteIntentBuilder(CheckoutWebPageNewFragment instance,
      MainRemoteIntentBuilder mainRemoteIntentBuilder) {
    instance.mainRemoteIntentBuilder = mainRemoteIntentBuilder;
  }

  /**
   * Writes the post-checkout manager directly into the fragment's field; it is the first own field
   * set by injectMembers.
   */
  public static void injectPostCheckoutActionManager(CheckoutWebPageNewFragment instance,
      PostCheckoutActionManager postCheckoutActionManager) {
    instance.postCheckoutActionManager = postCheckoutActionManager;
  }

  /**
   * Activity and fragment each receive whatever their own provider returns for this handler type,
   * so whether they share one object depends on the binding, not on this code.
   */
  public static void injectRealNameVerificationUriCallbackHandler(CheckoutWebPageNewFragment instance,
      RealNameVerificationUriCallbackHandler realNameVerificationUriCallbackHandler) {
    instance.realNameVerificationUriCallbackHandler = realNameVerificationUriCallbackHandler;
  }
}
