/*
 * Fills the seven dependency fields of WebViewBottomButtonFragment. injectMembers reads each
 * Provider once per call with get() and hands the value to a public static setter that writes the
 * fragment field directly. The setters keep no state of their own, so the assignment is their only
 * work. The setters are ordered by name while injectMembers calls them in field order, so adding a
 * dependency means adding a field, a call and a setter.
 */
package com.telvilia.mobile.domain.sdp.presentation.view;

import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.common.network.url.LinkParser;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;
import com.telvilia.mobile.domain.cart.common.deeplink.CartActivityRemoteIntentBuilder;
import com.telvilia.mobile.domain.cart.common.interstitial.InterstitialLandingHelper;
import com.telvilia.mobile.domain.sdp.interfaces.widget.commonlistpopup.CommonListPopupBuilder;
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBar;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class WebViewBottomButtonFragment_MembersInjector implements MembersInjector<WebViewBottomButtonFragment> {
  private Provider<TitleBarBuilder> titleBarBuilderProvider;

  private Provider<HandleBar> handleBarProvider;

  private Provider<LinkParser> linkParserProvider;

  private Provider<CommonListPopupBuilder> commonListPopupBuilderProvider;

  private Provider<CartActivityRemoteIntentBuilder> cartActivityRemoteIntentBuilderProvider;

  private Provider<InterstitialLandingHelper> interstitialLandingHelperProvider;

  private Provider<CommonGsonProvider> commonGsonProviderProvider;

  /**
   * Runs in field order. No setter reads another field, so reordering changes only which get() is
   * evaluated first, and a throwing get() leaves the later fields untouched.
   */
  @Override
  public void injectMembers(WebViewBottomButtonFragment instance) {
    injectTitleBarBuilder(instance, titleBarBuilderProvider.get());
    injectHandleBar(instance, handleBarProvider.get());
    injectLinkParser(instance, linkParserProvider.get());
    injectCommonListPopupBuilder(instance, commonListPopupBuilderProvider.get());
    injectCartActivityRemoteIntentBuilder(instance, cartActivityRemoteIntentBuilderProvider.get());
    injectInterstitialLandingHelper(instance, interstitialLandingHelperProvider.get());
    injectCommonGsonProvider(instance, commonGsonProviderProvider.get());
  }

  public static void injectCartActivityRemoteIntentBuilder(
      WebViewBottomButtonFragment instance,
      CartActivityRemoteIntentBuilder cartActivityRemoteIntentBuilder) {
    instance.cartActivityRemoteIntentBuilder = cartActivityRemoteIntentBuilder;
  }

  public static void injectCommonGsonProvider(WebViewBottomButtonFragment instance,
      CommonGsonProvider commonGsonProvider) {
    // Writes commonGsonProvider. ProductDetailImageFragmentV3's injector stores the same
    // CommonGsonProvider type under the field name gsonProvider, so the two fragments name this
    // dependency differently.
    instance.commonGsonProvider = commonGsonProvider;
  }

  public static void injectCommonListPopupBuilder(WebViewBottomButtonFragment instance,
      CommonListPopupBuilder commonListPopupBuilder) {
    instance.commonListPopupBuilder = commonListPopupBuilder;
  }

  /**
   * Stores the handle bar as given, with no null check.
   */
  public static void injectHandleBar(WebViewBottomButtonFragment instance, HandleBar handleBar) {
    instance.handleBar = handleBar;
  }

  public static void injectInterstitialLandingHelper(WebViewBottomButtonFragment instance,
      InterstitialLandingHelper interstitialLandingHelper) {
    instance.interstitialLandingHelper = interstitialLandingHelper;
  }

  /**
   * Stores the link parser as given; like every setter here it can also be called without an
   * injector instance.
   */
  public static void injectLinkParser(WebViewBottomButtonFragment instance, LinkParser linkParser) {
    instance.linkParser = linkParser;
  }

  public static void injectTitleBarBuilder(WebViewBottomButtonFragment instance,
      TitleBarBuilder titleBarBuilder) {
    instance.titleBarBuilder = titleBarBuilder;
  }
}
