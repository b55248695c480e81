/*
 * Fills the nineteen injected fields of a ProductReviewListPageFragment, covering navigation,
 * logging, advertising, cart, checkout and UI helpers. injectMembers walks the providers in a
 * fixed order, calls get() on each and hands the result to a matching static setter. Each setter
 * assigns one field of the fragment directly, so the same setters can set a single field without
 * running the whole sequence. Several setters write fields whose names differ from the setter's
 * name, so check the assignment before renaming a field.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.network.NetworkProgressHandler;
import com.telvilia.mobile.common.network.dto.HostUrlsProvider;
import com.telvilia.mobile.common.network.url.LinkParser;
import com.telvilia.mobile.commonui.widget.commonlist.CommonViewTypeStore;
import com.telvilia.mobile.commonui.widget.toast.ToastManager;
import com.telvilia.mobile.domain.advertising.common.abtest.AdvertisingABTest;
import com.telvilia.mobile.domain.advertising.logger.AdUELogger;
import com.telvilia.mobile.domain.advertising.logger.viewable.ViewableImpressionLogManager;
import com.telvilia.mobile.domain.cart.common.deeplink.CartActivityRemoteIntentBuilder;
import com.telvilia.mobile.domain.cart.common.interstitial.InterstitialLandingHelper;
import com.telvilia.mobile.domain.review.common.module.ReviewControlProvider;
import com.telvilia.mobile.domain.review.common.module.ReviewNavigator;
import com.telvilia.mobile.domain.review.monitoring.logger.ProductReviewListLogger;
import com.telvilia.mobile.domain.review.presentation.navigation.landing.ReviewWriteHandler;
import com.telvilia.mobile.domain.sdp.interfaces.usecase.ICheckout;
import com.telvilia.mobile.domain.sdp.interfaces.widget.commonlistpopup.CommonListPopupBuilder;
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBar;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * Records the ReviewNavigatorInFragment qualifier used by the fragment's injected fields; Dagger
 * uses it to choose which binding fills the qualified field.
 */
@QualifierMetadata("com.telvilia.mobile.domain.review.di.module.ReviewNavigatorInFragment")
@DaggerGenerated
public final class ProductReviewListPageFragment_MembersInjector implements MembersInjector<ProductReviewListPageFragment> {
  /**
   * Each provider field stands for one dependency, and injectMembers reads every one of them
   * exactly once per injection.
   */
  private Provider<SchemeHandler> schemeHandlerProvider;

  private Provider<ToastManager> toastManagerProvider;

  private Provider<ReferrerStore> referrerStoreProvider;

  private Provider<NetworkProgressHandler> networkProgressHandlerProvider;

  private Provider<ReviewNavigator> reviewNavigatorProvider;

  private Provider<HostUrlsProvider> hostUrlsProvider;

  private Provider<CommonViewTypeStore> commonViewTypeStoreProvider;

  private Provider<ReviewWriteHandler> reviewWriteHandlerProvider;

  private Provider<ReviewControlProvider> reviewControlProvider;

  private Provider<ViewableImpressionLogManager> viewableImpressionLogManagerProvider;

  private Provider<ProductReviewListLogger> productReviewListLoggerProvider;

  private Provider<AdUELogger> adUELoggerProvider;

  private Provider<AdvertisingABTest> advertisingABTestProvider;

  private Provider<HandleBar> handleBarProvider;

  private Provider<CartActivityRemoteIntentBuilder> cartActivityRemoteIntentBuilderProvider;

  private Provider<CommonListPopupBuilder> commonListPopupBuilderProvider;

  private Provider<LinkParser> linkParserProvider;

  private Provider<InterstitialLandingHelper> interstitialLandingHelperProvider;

  /**
   * Supplies the ICheckout that ends up in the fragment's checkoutOperation field; the fragment
   * has no field named checkout.
   */
  private Provider<ICheckout> checkoutProvider;

  @Override
  public void injectMembers(ProductReviewListPageFragment instance) {
    injectSchemeHandler(instance, schemeHandlerProvider.get());
    injectToastManager(instance, toastManagerProvider.get());
    injectReferrerStore(instance, referrerStoreProvider.get());
    injectNetworkProgressHandler(instance, networkProgressHandlerProvider.get());
    injectReviewNavigator(instance, reviewNavigatorProvider.get());
    injectHostUrlsProvider(instance, hostUrlsProvider.get());
    injectCommonViewTypeStore(instance, commonViewTypeStoreProvider.get());
    injectReviewWriteHandler(instance, reviewWriteHandlerProvider.get());
    injectReviewControlProvider(instance, reviewControlProvider.get());
    injectViewableImpressionLogManager(instance, viewableImpressionLogManagerProvider.get());
    injectProductReviewListLogger(instance, productReviewListLoggerProvider.get());
    injectAdUELogger(instance, adUELoggerProvider.get());
    injectAdvertisingABTest(instance, advertisingABTestProvider.get());
    injectHandleBar(instance, handleBarProvider.get());
    injectCartActivityRemoteIntentBuilder(instance, cartActivityRemoteIntentBuilderProvider.get());
    injectCommonListPopupBuilder(instance, commonListPopupBuilderProvider.get());
    injectLinkParser(instance, linkParserProvider.get());
    injectInterstitialLandingHelper(instance, interstitialLandingHelperProvider.get());
    injectCheckout(instance, checkoutProvider.get());
  }

  /**
   * Each setter writes straight into a fragment field, so those fields must stay non-private and
   * reachable from this package. No setter checks for null, so whatever is passed is stored as it
   * is.
   */
  public static void injectAdUELogger(ProductReviewListPageFragment instance, AdUELogger adUELogger) {
    instance.adUELogger = adUELogger;
  }

  public static void injectAdvertisingABTest(ProductReviewListPageFragment instance,
      AdvertisingABTest advertisingABTest) {
    instance.advertisingABTest = advertisingABTest;
  }

  public static void injectCartActivityRemoteIntentBuilder(ProductReviewListPageFragment instance,
      CartActivityRemoteIntentBuilder cartActivityRemoteIntentBuilder) {
    instance.cartActivityRemoteIntentBuilder = cartActivityRemoteIntentBuilder;
  }

  /**
   * This setter writes checkoutOperation, so renaming that field means changing this assignment
   * too.
   */
  public static void injectCheckout(ProductReviewListPageFragment instance, ICheckout checkout) {
    instance.checkoutOperation = checkout;
  }

  public static void injectCommonListPopupBuilder(ProductReviewListPageFragment instance,
      CommonListPopupBuilder commonListPopupBuilder) {
    instance.commonListPopupBuilder = commonListPopupBuilder;
  }

  public static void injectHandleBar(ProductReviewListPageFragment instance,
      HandleBar handleBar) {
    instance.handleBar = handleBar;
  }

  public static void injectHostUrlsProvider(ProductReviewListPageFragment instance,
      HostUrlsProvider hostUrlsProvider) {
    instance.hostUrlsProvider = hostUrlsProvider;
  }

  public static void injectInterstitialLandingHelper(ProductReviewListPageFragment instance,
      InterstitialLandingHelper interstitialLandingHelper) {
    instance.interstitialLandingHelper = interstitialLandingHelper;
  }

  public static void injectLinkParser(ProductReviewListPageFragment instance,
      LinkParser linkParser) {
    instance.linkParser = linkParser;
  }

  public static void injectProductReviewListLogger(ProductReviewListPageFragment instance,
      ProductReviewListLogger productReviewListLogger) {
    instance.productReviewListLogger = productReviewListLogger;
  }

  /**
   * The value is stored in the field named progressHandler, not networkProgressHandler.
   */
  public static void injectNetworkProgressHandler(ProductReviewListPageFragment instance,
      NetworkProgressHandler progressHandler) {
    instance.progressHandler = progressHandler;
  }

  public static void injectReferrerStore(ProductReviewListPageFragment instance,
      ReferrerStore referrerStore) {
    instance.referrerStore = referrerStore;
  }

  public static void injectReviewControlProvider(ProductReviewListPageFragment instance,
      ReviewControlProvider reviewControlProvider) {
    instance.reviewControlProvider = reviewControlProvider;
  }

  public static void injectReviewNavigator(ProductReviewListPageFragment instance,
      ReviewNavigator reviewNavigator) {
    instance.reviewNavigator = reviewNavigator;
  }

  public static void injectReviewWriteHandler(ProductReviewListPageFragment instance,
      ReviewWriteHandler reviewWriteHandler) {
    instance.reviewWriteHandler = reviewWriteHandler;
  }

  public static void injectSchemeHandler(ProductReviewListPageFragment instance,
      SchemeHandler schemeHandler) {
    instance.schemeHandler = schemeHandler;
  }

  public static void injectToastManager(ProductReviewListPageFragment instance,
      ToastManager toastManager) {
    instance.toastManager = toastManager;
  }

  /**
   * The order in which these setters are declared has no effect; only the order of calls in
   * injectMembers decides the injection sequence.
   */
  public static void injectCommonViewTypeStore(ProductReviewListPageFragment instance,
      CommonViewTypeStore commonViewTypeStore) {
    instance.commonViewTypeStore = commonViewTypeStore;
  }

  public static void injectViewableImpressionLogManager(ProductReviewListPageFragment instance,
      ViewableImpressionLogManager viewableImpressionLogManager) {
    instance.viewableImpressionLogManager = viewableImpressionLogManager;
  }
}
