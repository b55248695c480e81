/*
 * Fills WebViewActivityMVP's injectable fields from Dagger providers. injectMembers first sets the
 * two base-class fields through CommonActivity_MembersInjector, then the six fields of this
 * activity. It calls get() on each provider exactly once per injection. The static helpers write
 * the fields directly, so those fields must not be private.
 */
package com.telvilia.mobile.domain.webview.common.view;

import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.intentbuilder.IntentValidator;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.commonui.architecture.activity.CommonActivity_MembersInjector;
import com.telvilia.mobile.commonui.module.SharerPickerEventManager;
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountObserver;
import com.telvilia.mobile.domain.webview.common.WebViewBehavior;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WebViewActivityMVP_MembersInjector implements MembersInjector<WebViewActivityMVP> {
  // One provider per injected value; the first two serve the CommonActivity base class.
  private Provider<IntentValidator> intentValidatorProvider;

  private Provider<FontScaleInfoProvider> fontScaleInfoProvider;

  private Provider<WebViewBehavior> webViewBehaviorProvider;

  private Provider<UrlParamsBuilderProvider> urlParamsBuilderProvider;

  private Provider<GlobalDispatcher> globalDispatcherProvider;

  private Provider<SchemeHandler> schemeHandlerProvider;

  private Provider<SharerPickerEventManager> sharerPickerEventManagerProvider;

  private Provider<CartCountObserver> cartCountObserverProvider;

  @Override
  public void injectMembers(WebViewActivityMVP instance) {
    CommonActivity_MembersInjector.injectIntentValidator(instance, intentValidatorProvider.get());
    CommonActivity_MembersInjector.injectFontScaleInfoProvider(instance, fontScaleInfoProvider.get());
    injectWebViewBehavior(instance, webViewBehaviorProvider.get());
    injectUrlParamsBuilderProvider(instance, urlParamsBuilderProvider.get());
    injectGlobalDispatcher(instance, globalDispatcherProvider.get());
    injectSchemeHandler(instance, schemeHandlerProvider.get());
    injectSharerPickerEventManager(instance, sharerPickerEventManagerProvider.get());
    injectCartCountObserver(instance, cartCountObserverProvider.get());
  }

  // Each static helper assigns a single field; injectMembers calls all six in this order.
  public static void injectWebViewBehavior(WebViewActivityMVP instance,
      WebViewBehavior webViewBehavior) {
    instance.webViewBehavior = webViewBehavior;
  }

  public static void injectUrlParamsBuilderProvider(WebViewActivityMVP instance,
      UrlParamsBuilderProvider urlParamsBuilderProvider) {
    instance.urlParamsBuilderProvider = urlParamsBuilderProvider;
  }

  public static void injectGlobalDispatcher(WebViewActivityMVP instance,
      GlobalDispatcher globalDispatcher) {
    instance.globalDispatcher = globalDispatcher;
  }

  public static void injectSchemeHandler(WebViewActivityMVP instance,
      SchemeHandler schemeHandler) {
    instance.schemeHandler = schemeHandler;
  }

  public static void injectSharerPickerEventManager(WebViewActivityMVP instance,
      SharerPickerEventManager sharerPickerEventManager) {
    instance.sharerPickerEventManager = sharerPickerEventManager;
  }

  public static void injectCartCountObserver(WebViewActivityMVP instance,
      CartCountObserver cartCountObserver) {
    instance.cartCountObserver = cartCountObserver;
  }
}
