/*
 * Assigns ten dependencies of ReviewMediaViewerFragment, from navigation and logging to checkout
 * and cart intents, and each one comes from its own Provider. injectMembers fetches each provider
 * once and passes the result to a static setter that writes the matching fragment field directly.
 * The setters are public and static, so a single field can be set without an injector instance.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

import com.telvilia.mobile.common.network.url.LinkParser;
import com.telvilia.mobile.commonui.widget.toast.ToastManager;
import com.telvilia.mobile.domain.cart.common.deeplink.CartActivityRemoteIntentBuilder;
import com.telvilia.mobile.domain.cart.common.interstitial.InterstitialLandingHelper;
import com.telvilia.mobile.domain.review.common.module.ReviewControlProvider;
import com.telvilia.mobile.domain.review.common.module.ReviewNavigator;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewDetailPagerLogger;
import com.telvilia.mobile.domain.sdp.interfaces.usecase.ICheckout;
import com.telvilia.mobile.domain.sdp.interfaces.widget.commonlistpopup.CommonListPopupBuilder;
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBar;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * Records the one qualifier used among these bindings.
 */
@QualifierMetadata({"com.telvilia.mobile.domain.review.di.module.ReviewNavigatorInFragment"})
@DaggerGenerated
public final class ReviewMediaViewerFragment_MembersInjector implements MembersInjector<ReviewMediaViewerFragment> {
   // One provider per injected fragment field; in this class they are read only by injectMembers.
   private Provider<ReviewNavigator> navigatorProvider;
   private Provider<ReviewDetailPagerLogger> pagerLoggerProvider;
   private Provider<ToastManager> toastManagerProvider;
   private Provider<HandleBar> handleBarProvider;
   private Provider<LinkParser> linkParserProvider;
   private Provider<CommonListPopupBuilder> listPopupBuilderProvider;
   private Provider<CartActivityRemoteIntentBuilder> cartIntentBuilderProvider;
   private Provider<InterstitialLandingHelper> interstitialHelperProvider;
   private Provider<ICheckout> checkoutProvider;
   private Provider<ReviewControlProvider> controlProviderProvider;

   public static void setNavigator(ReviewMediaViewerFragment instance, ReviewNavigator navigator) {
      instance.navigator = navigator;
   }

   public static void setCartIntentBuilder(ReviewMediaViewerFragment instance, CartActivityRemoteIntentBuilder cartIntentBuilder) {
      instance.cartIntentBuilder = cartIntentBuilder;
   }

   // Setter and field names differ for several members: setCheckout writes checkoutOperation,
   // setListPopupBuilder writes commonListPopupBuilder and setControlProvider writes
   // reviewControlProvider.
   public static void setCheckout(ReviewMediaViewerFragment instance, ICheckout checkout) {
      instance.checkoutOperation = checkout;
   }

   public static void setListPopupBuilder(ReviewMediaViewerFragment instance, CommonListPopupBuilder listPopupBuilder) {
      instance.commonListPopupBuilder = listPopupBuilder;
   }

   public static void setHandleBar(ReviewMediaViewerFragment instance, HandleBar handleBar) {
      instance.handleBar = handleBar;
   }

   public static void setInterstitialLandingHelper(ReviewMediaViewerFragment instance, InterstitialLandingHelper interstitialLandingHelper) {
      instance.interstitialLandingHelper = interstitialLandingHelper;
   }

   public static void setLinkParser(ReviewMediaViewerFragment instance, LinkParser linkParser) {
      instance.linkParser = linkParser;
   }

   public static void setControlProvider(ReviewMediaViewerFragment instance, ReviewControlProvider controlProvider) {
      instance.reviewControlProvider = controlProvider;
   }

   public static void setPagerLogger(ReviewMediaViewerFragment instance, ReviewDetailPagerLogger pagerLogger) {
      instance.pagerLogger = pagerLogger;
   }

   public static void setToastManager(ReviewMediaViewerFragment instance, ToastManager toastManager) {
      instance.toastManager = toastManager;
   }

   // Each provider's get() runs once per call, in this fixed order: navigator, pager logger, toast
   // manager, handle bar, link parser, popup builder, cart intent builder, interstitial helper,
   // checkout, control provider. If one get() throws, the fields before it are already set and
   // those after it keep their old values.
   public void injectMembers(ReviewMediaViewerFragment instance) {
      setNavigator(instance, (ReviewNavigator)this.navigatorProvider.get());
      setPagerLogger(instance, (ReviewDetailPagerLogger)this.pagerLoggerProvider.get());
      setToastManager(instance, (ToastManager)this.toastManagerProvider.get());
      setHandleBar(instance, (HandleBar)this.handleBarProvider.get());
      setLinkParser(instance, (LinkParser)this.linkParserProvider.get());
      setListPopupBuilder(instance, (CommonListPopupBuilder)this.listPopupBuilderProvider.get());
      setCartIntentBuilder(instance, (CartActivityRemoteIntentBuilder)this.cartIntentBuilderProvider.get());
      setInterstitialLandingHelper(instance, (InterstitialLandingHelper)this.interstitialHelperProvider.get());
      setCheckout(instance, (ICheckout)this.checkoutProvider.get());
      setControlProvider(instance, (ReviewControlProvider)this.controlProviderProvider.get());
   }
}
