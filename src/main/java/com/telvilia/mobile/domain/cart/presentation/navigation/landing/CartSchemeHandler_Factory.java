/*
 * Creates CartSchemeHandler and passes the intent-builder provider unresolved, so the handler
 * calls get() only when handleContext launches the cart.
 */
package com.telvilia.mobile.domain.cart.presentation.navigation.landing;

import com.telvilia.mobile.domain.cart.common.deeplink.CartActivityRemoteIntentBuilder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CartSchemeHandler_Factory implements Factory<CartSchemeHandler> {
  private Provider<CartActivityRemoteIntentBuilder> cartIntentBuilderProvider;

  @Override
  public CartSchemeHandler get() {
    // A builder is obtained from this provider on each launch rather than being fixed when the
    // handler is created.
    return newInstance(cartIntentBuilderProvider);
  }

  public static CartSchemeHandler newInstance(
      javax.inject.Provider<CartActivityRemoteIntentBuilder> cartIntentBuilderProvider) {
    return new CartSchemeHandler(cartIntentBuilderProvider);
  }
}
