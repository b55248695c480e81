/*
 * Fills an EcommerceWebviewFragment's fields from twenty-four providers when injectMembers runs,
 * one provider per field. Unlike the activity injector, it calls no shared base-class injector:
 * every value, including the font-scale provider, is written by a static setter in this class.
 * Each setter assigns straight to a non-private field of the fragment, so the fragment's field
 * names must match the ones used here. Names differ between provider, setter and field in three
 * cases: the theme, the URL-params builder and the URL provider. When tracing one of those, search
 * by type rather than by name.
 */
package com.telvilia.mobile.domain.webview.common.rebuild;

import com.telvilia.mobile.common.domain.SubmitProductSummaryFeedbackUseCase;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider;
import com.telvilia.mobile.common.multisourcemap.abtestmap.ABTestMap;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.common.network.dto.HostUrlsProvider;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.common.wrapper.ViewableImpressionWrapper;
import com.telvilia.mobile.commonui.gnb.GnbBehavior;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;
import com.telvilia.mobile.domain.notification.interfaces.optin.OptInDataProvider;
import com.telvilia.mobile.domain.notification.interfaces.optin.OptInHandler;
import com.telvilia.mobile.domain.notification.interfaces.optin.OptInStateHandler;
import com.telvilia.mobile.domain.notification.interfaces.push.PushBehavior;
import com.telvilia.mobile.domain.notification.interfaces.push.PushToken;
import com.telvilia.mobile.domain.webview.common.WebViewBehavior;
import com.telvilia.mobile.domain.webview.common.location.GeolocationJavaScriptInterface;
import com.telvilia.mobile.domain.webview.common.logger.WebViewAdTrackingProvider;
import com.telvilia.mobile.domain.webview.common.rebuild.data.EcommerceWebViewUrlProvider;
import com.telvilia.mobile.payment.common.module.RocketPayModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class EcommerceWebviewFragment_MembersInjector implements MembersInjector<EcommerceWebviewFragment> {
  /**
   * Each dependency appears three times in this class: a provider field here, a call in
   * injectMembers and a static setter below. The field order matches the call order.
   */
  private Provider<WebViewBehavior> webViewBehaviorProvider;

  private Provider<PushBehavior> pushBehaviorProvider;

  private Provider<ViewableImpressionWrapper> viewableImpressionWrapperProvider;

  private Provider<CoupangNetwork> coupangNetworkProvider;

  private Provider<TabMenuHelper> tabMenuHelperProvider;

  /**
   * Feeds the fragment's themeProvider field through injectThemeProvider, not through a setter
   * named after this field.
   */
  private Provider<ApplicationThemeProvider> applicationThemeProvider;

  private Provider<WebViewAdTrackingProvider> webViewAdTrackingProvider;

  /**
   * Only this provider carries the ForFragment suffix. Its value goes through
   * injectUrlParamsBuilderProvider into the fragment's urlParamsBuilderProvider field.
   */
  private Provider<UrlParamsBuilderProvider> urlParamsBuilderProviderForFragment;

  private Provider<RocketPayModelProvider> rocketPayModelProvider;

  /**
   * The three opt-in providers and the push-token provider are read one after another, as steps
   * ten to thirteen of injectMembers.
   */
  private Provider<OptInHandler> optInHandlerProvider;

  private Provider<OptInDataProvider> optInDataProvider;

  private Provider<OptInStateHandler> optInStateHandlerProvider;

  private Provider<PushToken> pushTokenProvider;

  private Provider<CommonGsonProvider> commonGsonProvider;

  private Provider<GlobalDispatcher> globalDispatcherProvider;

  /**
   * Its value lands in the fragment's urlProvider field through injectUrlProvider.
   */
  private Provider<EcommerceWebViewUrlProvider> ecommerceWebViewUrlProvider;

  private Provider<GnbBehavior> gnbBehaviorProvider;

  private Provider<ABTestMap> abTestMapProvider;

  private Provider<HostUrlsProvider> hostUrlsProvider;

  private Provider<SchemeHandler> schemeHandlerProvider;

  private Provider<TitleBarBuilder> titleBarBuilderProvider;

  private Provider<GeolocationJavaScriptInterface> geolocationJavaScriptInterfaceProvider;

  private Provider<SubmitProductSummaryFeedbackUseCase> submitProductSummaryFeedbackUseCaseProvider;

  /**
   * Read last. Its value is set by this class's own injectFontScaleInfoProvider, not by a common
   * base injector as in the activity injector.
   */
  private Provider<FontScaleInfoProvider> fontScaleInfoProvider;

  @Override
  public void injectMembers(EcommerceWebviewFragment instance) {
    injectWebViewBehavior(instance, webViewBehaviorProvider.get());
    injectPushBehavior(instance, pushBehaviorProvider.get());
    injectViewableImpressionWrapper(instance, viewableImpressionWrapperProvider.get());
    injectCoupangNetwork(instance, coupangNetworkProvider.get());
    injectTabMenuHelper(instance, tabMenuHelperProvider.get());
    injectThemeProvider(instance, applicationThemeProvider.get());
    injectWebViewAdTrackingProvider(instance, webViewAdTrackingProvider.get());
    injectUrlParamsBuilderProvider(instance, urlParamsBuilderProviderForFragment.get());
    injectRocketPayModelProvider(instance, rocketPayModelProvider.get());
    injectOptInHandler(instance, optInHandlerProvider.get());
    injectOptInDataProvider(instance, optInDataProvider.get());
    injectOptInStateHandler(instance, optInStateHandlerProvider.get());
    injectPushToken(instance, pushTokenProvider.get());
    injectCommonGsonProvider(instance, commonGsonProvider.get());
    injectGlobalDispatcher(instance, globalDispatcherProvider.get());
    injectUrlProvider(instance, ecommerceWebViewUrlProvider.get());
    injectGnbBehavior(instance, gnbBehaviorProvider.get());
    injectAbTestMap(instance, abTestMapProvider.get());
    injectHostUrlsProvider(instance, hostUrlsProvider.get());
    injectSchemeHandler(instance, schemeHandlerProvider.get());
    injectTitleBarBuilder(instance, titleBarBuilderProvider.get());
    injectGeolocationJavaScriptInterface(instance, geolocationJavaScriptInterfaceProvider.get());
    injectSubmitProductSummaryFeedbackUseCase(instance, submitProductSummaryFeedbackUseCaseProvider.get());
    injectFontScaleInfoProvider(instance, fontScaleInfoProvider.get());
  }

  /**
   * Each static setter below writes its argument into the fragment without checks, so a null
   * argument stores null. Any of them can also be called alone to set one field without running
   * injectMembers.
   */
  public static void injectWebViewBehavior(EcommerceWebviewFragment instance,
      WebViewBehavior webViewBehavior) {
    instance.webViewBehavior = webViewBehavior;
  }

  public static void injectPushBehavior(EcommerceWebviewFragment instance,
      PushBehavior pushBehavior) {
    instance.pushBehavior = pushBehavior;
  }

  public static void injectViewableImpressionWrapper(EcommerceWebviewFragment instance,
      ViewableImpressionWrapper viewableImpressionWrapper) {
    instance.viewableImpressionWrapper = viewableImpressionWrapper;
  }

  public static void injectCoupangNetwork(EcommerceWebviewFragment instance,
      CoupangNetwork coupangNetwork) {
    instance.coupangNetwork = coupangNetwork;
  }

  public static void injectTabMenuHelper(EcommerceWebviewFragment instance,
      TabMenuHelper tabMenuHelper) {
    instance.tabMenuHelper = tabMenuHelper;
  }

  /**
   * The parameter and the target field are both named themeProvider, while the provider field
   * feeding this call is applicationThemeProvider.
   */
  public static void injectThemeProvider(EcommerceWebviewFragment instance,
      ApplicationThemeProvider themeProvider) {
    instance.themeProvider = themeProvider;
  }

  public static void injectWebViewAdTrackingProvider(EcommerceWebviewFragment instance,
      WebViewAdTrackingProvider webViewAdTrackingProvider) {
    instance.webViewAdTrackingProvider = webViewAdTrackingProvider;
  }

  /**
   * Shares its name with the activity injector's setter but writes the fragment's field. The two
   * classes are separate and not interchangeable.
   */
  public static void injectUrlParamsBuilderProvider(EcommerceWebviewFragment instance,
      UrlParamsBuilderProvider urlParamsBuilderProvider) {
    instance.urlParamsBuilderProvider = urlParamsBuilderProvider;
  }

  public static void injectRocketPayModelProvider(EcommerceWebviewFragment instance,
      RocketPayModelProvider rocketPayModelProvider) {
    instance.rocketPayModelProvider = rocketPayModelProvider;
  }

  public static void injectOptInHandler(EcommerceWebviewFragment instance,
      OptInHandler optInHandler) {
    instance.optInHandler = optInHandler;
  }

  public static void injectOptInDataProvider(EcommerceWebviewFragment instance,
      OptInDataProvider optInDataProvider) {
    instance.optInDataProvider = optInDataProvider;
  }

  public static void injectOptInStateHandler(EcommerceWebviewFragment instance,
      OptInStateHandler optInStateHandler) {
    instance.optInStateHandler = optInStateHandler;
  }

  public static void injectPushToken(EcommerceWebviewFragment instance, PushToken pushToken) {
    instance.pushToken = pushToken;
  }

  public static void injectCommonGsonProvider(EcommerceWebviewFragment instance,
      CommonGsonProvider commonGsonProvider) {
    instance.commonGsonProvider = commonGsonProvider;
  }

  public static void injectGlobalDispatcher(EcommerceWebviewFragment instance,
      GlobalDispatcher globalDispatcher) {
    instance.globalDispatcher = globalDispatcher;
  }

  /**
   * The setter and the field use the short name urlProvider for an EcommerceWebViewUrlProvider.
   */
  public static void injectUrlProvider(EcommerceWebviewFragment instance,
      EcommerceWebViewUrlProvider urlProvider) {
    instance.urlProvider = urlProvider;
  }

  public static void injectGnbBehavior(EcommerceWebviewFragment instance, GnbBehavior gnbBehavior) {
    instance.gnbBehavior = gnbBehavior;
  }

  public static void injectAbTestMap(EcommerceWebviewFragment instance, ABTestMap abTestMap) {
    instance.abTestMap = abTestMap;
  }

  public static void injectHostUrlsProvider(EcommerceWebviewFragment instance,
      HostUrlsProvider hostUrlsProvider) {
    instance.hostUrlsProvider = hostUrlsProvider;
  }

  public static void injectSchemeHandler(EcommerceWebviewFragment instance,
      SchemeHandler schemeHandler) {
    instance.schemeHandler = schemeHandler;
  }

  public static void injectTitleBarBuilder(EcommerceWebviewFragment instance,
      TitleBarBuilder titleBarBuilder) {
    instance.titleBarBuilder = titleBarBuilder;
  }

  /**
   * Only stores the interface object on the fragment. Nothing in this class attaches it to a web
   * view.
   */
  public static void injectGeolocationJavaScriptInterface(EcommerceWebviewFragment instance,
      GeolocationJavaScriptInterface geolocationJavaScriptInterface) {
    instance.geolocationJavaScriptInterface = geolocationJavaScriptInterface;
  }

  public static void injectSubmitProductSummaryFeedbackUseCase(EcommerceWebviewFragment instance,
      SubmitProductSummaryFeedbackUseCase submitProductSummaryFeedbackUseCase) {
    instance.submitProductSummaryFeedbackUseCase = submitProductSummaryFeedbackUseCase;
  }

  /**
   * The last setter that injectMembers calls, so the font-scale provider is the final field to
   * change in a run.
   */
  public static void injectFontScaleInfoProvider(EcommerceWebviewFragment instance,
      FontScaleInfoProvider fontScaleInfoProvider) {
    instance.fontScaleInfoProvider = fontScaleInfoProvider;
  }
}
