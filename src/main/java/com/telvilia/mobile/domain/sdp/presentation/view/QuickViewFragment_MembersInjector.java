/*
 * Fills QuickViewFragment's four dependency fields. injectMembers pulls one value per Provider
 * with get() and passes it to the matching public static setter, which assigns the fragment field
 * with no checks. No setter depends on another, so the fixed call order only decides which
 * provider runs first.
 */
package com.telvilia.mobile.domain.sdp.presentation.view;

import com.telvilia.mobile.common.domain.purchase.DirectPurchaseRouter;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.domain.cart.common.interstitial.InterstitialLandingHelper;
import com.telvilia.mobile.domain.review.common.module.ReviewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class QuickViewFragment_MembersInjector implements MembersInjector<QuickViewFragment> {
  private Provider<DirectPurchaseRouter> directPurchaseRouterProvider;

  private Provider<InterstitialLandingHelper> interstitialLandingHelperProvider;

  private Provider<ReviewModelProvider> reviewModelProviderProvider;

  private Provider<SchemeHandler> schemeHandlerProvider;

  /**
   * Each call reads all four providers again. Whether repeated injections share instances depends
   * on each binding's scope, not on this class.
   */
  @Override
  public void injectMembers(QuickViewFragment instance) {
    injectDirectPurchaseRouter(instance, directPurchaseRouterProvider.get());
    injectInterstitialLandingHelper(instance, interstitialLandingHelperProvider.get());
    injectReviewModelProvider(instance, reviewModelProviderProvider.get());
    injectSchemeHandler(instance, schemeHandlerProvider.get());
  }

  public static void injectDirectPurchaseRouter(QuickViewFragment instance,
      DirectPurchaseRouter directPurchaseRouter) {
    instance.directPurchaseRouter = directPurchaseRouter;
  }

  public static void injectInterstitialLandingHelper(QuickViewFragment instance,
      InterstitialLandingHelper interstitialLandingHelper) {
    instance.interstitialLandingHelper = interstitialLandingHelper;
  }

  public static void injectReviewModelProvider(QuickViewFragment instance,
      ReviewModelProvider reviewModelProvider) {
    instance.reviewModelProvider = reviewModelProvider;
  }

  /**
   * Stores the given value as is, including null. Other injectors can call it directly because it
   * needs no injector instance.
   */
  public static void injectSchemeHandler(QuickViewFragment instance, SchemeHandler schemeHandler) {
    instance.schemeHandler = schemeHandler;
  }
}
