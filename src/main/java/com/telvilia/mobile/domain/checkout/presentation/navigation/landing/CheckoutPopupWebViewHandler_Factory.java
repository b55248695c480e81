/*
 * Dagger factory for CheckoutPopupWebViewHandler that resolves the UrlParamsBuilderProvider on
 * each get and passes it to the constructor through newInstance.
 */
package com.telvilia.mobile.domain.checkout.presentation.navigation.landing;

import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckoutPopupWebViewHandler_Factory implements Factory<CheckoutPopupWebViewHandler> {
  private Provider<UrlParamsBuilderProvider> urlParamsBuilderProvider;

  @Override
  public CheckoutPopupWebViewHandler get() {
    // Each get builds a new handler, which matters because a handler keeps per-link state in
    // fields between handleProxy and handleContext.
    return newInstance(urlParamsBuilderProvider.get());
  }

  public static CheckoutPopupWebViewHandler newInstance(
      UrlParamsBuilderProvider urlParamsBuilderProvider) {
    return new CheckoutPopupWebViewHandler(urlParamsBuilderProvider);
  }
}
