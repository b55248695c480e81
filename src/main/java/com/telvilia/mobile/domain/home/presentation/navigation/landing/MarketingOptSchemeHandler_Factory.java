/*
 * Supplies MarketingOptSchemeHandler for Dagger: each get() resolves a PushOptInPopupHandler from
 * its provider and passes it to newInstance, which calls the constructor directly, so every call
 * yields a new handler built with a freshly resolved dependency.
 */
package com.telvilia.mobile.domain.home.presentation.navigation.landing;

import com.telvilia.mobile.domain.notification.interfaces.optin.PushOptInPopupHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MarketingOptSchemeHandler_Factory implements Factory<MarketingOptSchemeHandler> {
  private Provider<PushOptInPopupHandler> pushOptInPopupHandlerProvider;

  @Override
  public MarketingOptSchemeHandler get() {
    return newInstance(pushOptInPopupHandlerProvider.get());
  }

  public static MarketingOptSchemeHandler newInstance(
      PushOptInPopupHandler pushOptInPopupHandler) {
    return new MarketingOptSchemeHandler(pushOptInPopupHandler);
  }
}
