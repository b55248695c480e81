/*
 * Supplies MarketingPopupSchemeHandler to Dagger: get() takes a MarketingPopupManager from
 * managerProvider and passes it to newInstance, which calls the handler's constructor.
 */
package com.telvilia.mobile.domain.mlp.landing;

import com.telvilia.mobile.domain.mlp.mktpopup.common.MarketingPopupManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MarketingPopupSchemeHandler_Factory implements Factory<MarketingPopupSchemeHandler> {
  private Provider<MarketingPopupManager> managerProvider;

  @Override
  public MarketingPopupSchemeHandler get() {
    // Each call asks the provider for a manager and builds a new handler.
    return newInstance(managerProvider.get());
  }

  public static MarketingPopupSchemeHandler newInstance(MarketingPopupManager manager) {
    return new MarketingPopupSchemeHandler(manager);
  }
}
