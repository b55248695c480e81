/*
 * Builds CartInterstitial instances from four provider-supplied dependencies (context, checkout,
 * interstitial use case and landing helper) plus a ProductDetailSharedViewModel given by the
 * caller. create resolves every provider on each call and passes the results to newInstance, which
 * invokes the constructor with the view model last. The qualifier annotation records only the
 * activity-context qualifier.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.operation;

import android.content.Context;

import com.telvilia.mobile.domain.cart.common.interstitial.InterstitialLandingHelper;
import com.telvilia.mobile.domain.sdp.interfaces.usecase.GetCartInterstitialUseCase;
import com.telvilia.mobile.domain.sdp.interfaces.usecase.ICheckout;
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ActivityContext")
@DaggerGenerated
public final class CartInterstitial_Factory {
  private Provider<Context> contextProvider;

  private Provider<ICheckout> checkoutProvider;

  private Provider<GetCartInterstitialUseCase> cartInterstitialUseCaseProvider;

  private Provider<InterstitialLandingHelper> landingHelperProvider;

  public CartInterstitial_Factory(Provider<Context> contextProvider,
      Provider<ICheckout> checkoutProvider,
      Provider<GetCartInterstitialUseCase> cartInterstitialUseCaseProvider,
      Provider<InterstitialLandingHelper> landingHelperProvider) {
    this.contextProvider = contextProvider;
    this.checkoutProvider = checkoutProvider;
    this.cartInterstitialUseCaseProvider = cartInterstitialUseCaseProvider;
    this.landingHelperProvider = landingHelperProvider;
  }

  public static CartInterstitial newInstance(Context context, ICheckout checkout,
      GetCartInterstitialUseCase cartInterstitialUseCase, InterstitialLandingHelper landingHelper,
      ProductDetailSharedViewModel viewModel) {
    return new CartInterstitial(context, checkout, cartInterstitialUseCase, landingHelper, viewModel);
  }

  public CartInterstitial create(ProductDetailSharedViewModel viewModel) {
    // Each provider is queried per call, so whether two CartInterstitial objects from one factory
    // share dependency instances depends on how each provider is scoped.
    return newInstance(contextProvider.get(), checkoutProvider.get(), cartInterstitialUseCaseProvider.get(), landingHelperProvider.get(), viewModel);
  }
}
