/*
 * Builds OneClickPurchase objects from five provider-supplied dependencies and a caller-given
 * ProductDetailSharedViewModel. Its dependencies mirror Checkout_Factory's, except that the intent
 * builder is the one-click variant. Because a view model is required, it exposes create(viewModel)
 * rather than a no-argument get. create resolves every provider per call and passes the values to
 * newInstance.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.operation;

import android.content.Context;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.network.url.LinkParser;
import com.telvilia.mobile.domain.cart.common.service.ICartService;
import com.telvilia.mobile.domain.checkout.common.deeplink.OneClickPurchaseRemoteIntentBuilder;
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ActivityContext")
@DaggerGenerated
public final class OneClickPurchase_Factory {
  private Provider<Context> contextProvider;

  private Provider<DeviceUser> userProvider;

  private Provider<LinkParser> linkParserProvider;

  private Provider<OneClickPurchaseRemoteIntentBuilder> intentBuilderProvider;

  private Provider<ICartService> cartServiceProvider;

  public OneClickPurchase_Factory(Provider<Context> contextProvider,
      Provider<DeviceUser> userProvider, Provider<LinkParser> linkParserProvider,
      Provider<OneClickPurchaseRemoteIntentBuilder> intentBuilderProvider,
      Provider<ICartService> cartServiceProvider) {
    this.contextProvider = contextProvider;
    this.userProvider = userProvider;
    this.linkParserProvider = linkParserProvider;
    this.intentBuilderProvider = intentBuilderProvider;
    this.cartServiceProvider = cartServiceProvider;
  }

  /**
   * The constructor takes the view model between the intent builder and the cart service, so
   * create places it there rather than first or last.
   */
  public static OneClickPurchase newInstance(Context context, DeviceUser user,
      LinkParser linkParser, OneClickPurchaseRemoteIntentBuilder intentBuilder,
      ProductDetailSharedViewModel viewModel, ICartService cartService) {
    return new OneClickPurchase(context, user, linkParser, intentBuilder, viewModel, cartService);
  }

  /**
   * Each call resolves all five providers anew before constructing.
   */
  public OneClickPurchase create(ProductDetailSharedViewModel viewModel) {
    return newInstance(contextProvider.get(), userProvider.get(), linkParserProvider.get(), intentBuilderProvider.get(), viewModel, cartServiceProvider.get());
  }
}
