/*
 * Assembles CartFromMobileWebSchemeHandler from an intent-builder provider and a mobile-web
 * redirection store. get() resolves the store immediately but hands over the intent-builder
 * provider itself, so the handler decides when, and how often, to obtain a builder.
 */
package com.telvilia.mobile.domain.cart.presentation.navigation.landing;

import com.telvilia.mobile.domain.cart.common.deeplink.CartActivityRemoteIntentBuilder;
import com.telvilia.mobile.domain.cart.common.repository.MobileWebRedirectionStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CartFromMobileWebSchemeHandler_Factory implements Factory<CartFromMobileWebSchemeHandler> {
  private Provider<CartActivityRemoteIntentBuilder> cartIntentBuilderProvider;

  private Provider<MobileWebRedirectionStore> mobileWebRedirectionStoreProvider;

  @Override
  public CartFromMobileWebSchemeHandler get() {
    // The dagger Provider field is accepted where a javax.inject.Provider is expected, so it must
    // be a subtype of that interface.
    return newInstance(cartIntentBuilderProvider, mobileWebRedirectionStoreProvider.get());
  }

  public static CartFromMobileWebSchemeHandler newInstance(
      javax.inject.Provider<CartActivityRemoteIntentBuilder> cartIntentBuilderProvider,
      MobileWebRedirectionStore mobileWebRedirectionStore) {
    return new CartFromMobileWebSchemeHandler(cartIntentBuilderProvider, mobileWebRedirectionStore);
  }
}
