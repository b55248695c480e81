/*
 * Creates CartReminderSchemeHandler and hands it the intent-builder provider itself rather than a
 * resolved builder.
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
public final class CartReminderSchemeHandler_Factory implements Factory<CartReminderSchemeHandler> {
  private Provider<CartActivityRemoteIntentBuilder> cartIntentBuilderProvider;

  @Override
  public CartReminderSchemeHandler get() {
    // Calling get() is left to the handler, so no intent builder is created until the handler asks
    // for one.
    return newInstance(cartIntentBuilderProvider);
  }

  public static CartReminderSchemeHandler newInstance(
      javax.inject.Provider<CartActivityRemoteIntentBuilder> cartIntentBuilderProvider) {
    return new CartReminderSchemeHandler(cartIntentBuilderProvider);
  }
}
