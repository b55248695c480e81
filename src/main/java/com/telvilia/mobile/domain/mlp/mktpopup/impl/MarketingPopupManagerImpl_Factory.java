/*
 * Dagger factory that builds MarketingPopupManagerImpl. It holds a provider of
 * NetworkUtilProvider, resolves it on each get() and hands the result to newInstance, which calls
 * the constructor. No instance is kept here, so each get() makes a new manager.
 */
package com.telvilia.mobile.domain.mlp.mktpopup.impl;

import com.telvilia.mobile.common.network.NetworkUtilProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * A {@link Factory} implementation for {@link com.telvilia.mobile.domain.mlp.mktpopup.impl.MarketingPopupManagerImpl}.
 *
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MarketingPopupManagerImpl_Factory implements Factory<MarketingPopupManagerImpl> {
  private final Provider<NetworkUtilProvider> networkUtilProvider;

  public MarketingPopupManagerImpl_Factory(Provider<NetworkUtilProvider> networkUtilProvider) {
    this.networkUtilProvider = networkUtilProvider;
  }

  @Override
  public MarketingPopupManagerImpl get() {
    // The provider is read on every call, not once at construction, so each manager gets whatever
    // the provider returns at that moment.
    return newInstance(networkUtilProvider.get());
  }

  // Static entry that lets callers build the manager from an already resolved dependency without
  // going through a Provider.
  public static MarketingPopupManagerImpl newInstance(NetworkUtilProvider networkUtilProvider) {
    return new MarketingPopupManagerImpl(networkUtilProvider);
  }
}
