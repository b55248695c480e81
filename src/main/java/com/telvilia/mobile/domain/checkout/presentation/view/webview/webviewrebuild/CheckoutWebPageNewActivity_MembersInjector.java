/*
 * Fills a CheckoutWebPageNewActivity's injected fields from nine providers. injectMembers first
 * passes the six inherited dependencies to the generated injectors of the common activity and the
 * e-commerce WebView activity, then sets the three checkout-specific fields through the static
 * setters declared here. Each provider's get() runs once per call, and its untyped result is cast
 * to the field's type, so a binding of the wrong type fails with ClassCastException during
 * injection.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.webview.webviewrebuild;

import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.landing.intentbuilder.IntentValidator;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.commonui.architecture.activity.CommonActivity_MembersInjector;
import com.telvilia.mobile.commonui.module.SharerPickerEventManager;
import com.telvilia.mobile.domain.checkout.presentation.view.realnameverification.RealNameVerificationUriCallbackHandler;
import com.telvilia.mobile.domain.checkout.util.CheckoutH5Helper;
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountObserver;
import com.telvilia.mobile.domain.webview.common.WebViewBehavior;
import com.telvilia.mobile.domain.webview.common.rebuild.EcommerceWebviewActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CheckoutWebPageNewActivity_MembersInjector implements MembersInjector<CheckoutWebPageNewActivity> {
  /**
   * These are raw providers whose get() returns Object, which is why every value read in
   * injectMembers carries an explicit cast.
   */
  private Provider intentValidatorProvider;

  private Provider fontScaleInfoProvider;

  private Provider webViewBehaviorProvider;

  private Provider urlParamsBuilderProvider;

  private Provider sharerPickerEventManagerProvider;

  private Provider globalDispatcherProvider;

  private Provider cartCountObserverProvider;

  private Provider realNameVerificationUriCallbackHandlerProvider;

  private Provider checkoutH5HelperProvider;

  /**
   * The calls run in sequence with no rollback, so an exception from any provider or cast stops
   * the method and leaves the fields already set in place.
   */
  @Override
  public void injectMembers(CheckoutWebPageNewActivity instance) {
    // Fields declared on the ancestor classes are set through those classes' own generated
    // injectors rather than by direct writes: the common activity's two first, then the WebView
    // activity's four.
    CommonActivity_MembersInjector.injectIntentValidator(instance, (IntentValidator) (intentValidatorProvider.get()));

    CommonActivity_MembersInjector.injectFontScaleInfoProvider(instance, (FontScaleInfoProvider) (fontScaleInfoProvider.get()));

    EcommerceWebviewActivity_MembersInjector.setWebViewBehavior(instance, (WebViewBehavior) (webViewBehaviorProvider.get()));

    EcommerceWebviewActivity_MembersInjector.setUrlParamsBuilderProvider(instance, (UrlParamsBuilderProvider) (urlParamsBuilderProvider.get()));

    EcommerceWebviewActivity_MembersInjector.setSharerPickerEventManager(instance, (SharerPickerEventManager) (sharerPickerEventManagerProvider.get()));

    EcommerceWebviewActivity_MembersInjector.setGlobalDispatcher(instance, (GlobalDispatcher) (globalDispatcherProvider.get()));

    // Only these last three values go into fields declared on CheckoutWebPageNewActivity itself,
    // through the static setters below.
    injectCartCountObserver(instance, (CartCountObserver) (cartCountObserverProvider.get()));

    injectRealNameVerificationUriCallbackHandler(instance, (RealNameVerificationUriCallbackHandler) (realNameVerificationUriCallbackHandlerProvider.get()));

    injectCheckoutH5Helper(instance, (CheckoutH5Helper) (checkoutH5HelperProvider.get()));
  }

  /**
   * Public static setters write straight into the activity's fields, so those fields must be
   * visible from this package, and each setter can be called on its own to set one dependency.
   */
  public static void injectCartCountObserver(CheckoutWebPageNewActivity instance, CartCountObserver cartCountObserver) {
    instance.cartCountObserver = cartCountObserver;
  }

  /**
   * The helper is stored in the field named checkoutWebHelper, which does not match the setter's
   * name, so look for the field under that name when tracing its use.
   */
  public static void injectCheckoutH5Helper(CheckoutWebPageNewActivity instance, CheckoutH5Helper checkoutH5Helper) {
    instance.checkoutWebHelper = checkoutH5Helper;
  }

  public static void injectRealNameVerificationUriCallbackHandler(CheckoutWebPageNewActivity instance,
      RealNameVerificationUriCallbackHandler realNameVerificationUriCallbackHandler) {
    instance.realNameVerificationUriCallbackHandler = realNameVerificationUriCallbackHandler;
  }
}
