/*
 * Supplies Checkout instances through the dagger Factory interface, so unlike the other operation
 * factories it needs no argument from the caller. get resolves the context, device user, link
 * parser, checkout intent builder and cart service providers. It passes them to newInstance, which
 * calls the Checkout constructor in that order.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.operation;

import android.content.Context;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.network.url.LinkParser;
import com.telvilia.mobile.domain.cart.common.service.ICartService;
import com.telvilia.mobile.domain.checkout.common.deeplink.CheckoutRemoteIntentBuilder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ActivityContext")
@DaggerGenerated
public final class Checkout_Factory implements Factory<Checkout> {
  private Provider<Context> contextProvider;

  private Provider<DeviceUser> userProvider;

  private Provider<LinkParser> linkParserProvider;

  private Provider<CheckoutRemoteIntentBuilder> intentBuilderProvider;

  private Provider<ICartService> cartServiceProvider;

  public Checkout_Factory(Provider<Context> contextProvider, Provider<DeviceUser> userProvider,
      Provider<LinkParser> linkParserProvider,
      Provider<CheckoutRemoteIntentBuilder> intentBuilderProvider,
      Provider<ICartService> cartServiceProvider) {
    this.contextProvider = contextProvider;
    this.userProvider = userProvider;
    this.linkParserProvider = linkParserProvider;
    this.intentBuilderProvider = intentBuilderProvider;
    this.cartServiceProvider = cartServiceProvider;
  }

  @Override
  public Checkout get() {
    return newInstance(contextProvider.get(), userProvider.get(), linkParserProvider.get(), intentBuilderProvider.get(), cartServiceProvider.get());
  }

  /**
   * This method is static, so a caller that already holds the five dependencies can build a
   * Checkout without going through the providers.
   */
  public static Checkout newInstance(Context context, DeviceUser user, LinkParser linkParser,
      CheckoutRemoteIntentBuilder intentBuilder, ICartService cartService) {
    return new Checkout(context, user, linkParser, intentBuilder, cartService);
  }
}
