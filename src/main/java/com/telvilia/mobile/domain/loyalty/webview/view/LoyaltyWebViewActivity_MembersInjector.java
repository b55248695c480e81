/*
 * Sets five fields on the loyalty web-view activity. The intent validator and font-scale provider
 * go through the parent activity's injector, then the scheme handler, web-view behavior and cart
 * count observer go through this class's static setters. Each value is taken from its provider
 * once per injectMembers call.
 */
package com.telvilia.mobile.domain.loyalty.webview.view;

import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.intentbuilder.IntentValidator;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.commonui.architecture.activity.BaseMvvmActivity_MembersInjector;
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountObserver;
import com.telvilia.mobile.domain.webview.common.WebViewBehavior;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class LoyaltyWebViewActivity_MembersInjector implements MembersInjector<LoyaltyWebViewActivity> {
  private Provider<IntentValidator> intentValidatorProvider;

  private Provider<FontScaleInfoProvider> fontScaleInfoProvider;

  private Provider<SchemeHandler> schemeHandlerProvider;

  private Provider<WebViewBehavior> webViewBehaviorProvider;

  private Provider<CartCountObserver> cartCountObserverProvider;

  @Override
  public void injectMembers(LoyaltyWebViewActivity instance) {
    // Fields inherited from the parent activity are set first, before this activity's own fields.
    BaseMvvmActivity_MembersInjector.injectIntentValidator(instance, intentValidatorProvider.get());
    BaseMvvmActivity_MembersInjector.injectFontScaleInfoProvider(instance, fontScaleInfoProvider.get());
    injectSchemeHandler(instance, schemeHandlerProvider.get());
    injectWebViewBehavior(instance, webViewBehaviorProvider.get());
    injectCartCountObserver(instance, cartCountObserverProvider.get());
  }

  public static void injectSchemeHandler(LoyaltyWebViewActivity instance,
      SchemeHandler schemeHandler) {
    // Assigns the field directly, so the field must be visible from this package rather than
    // private.
    instance.schemeHandler = schemeHandler;
  }

  public static void injectWebViewBehavior(LoyaltyWebViewActivity instance,
      WebViewBehavior webViewBehavior) {
    instance.webViewBehavior = webViewBehavior;
  }

  public static void injectCartCountObserver(LoyaltyWebViewActivity instance,
      CartCountObserver cartCountObserver) {
    instance.cartCountObserver = cartCountObserver;
  }
}
