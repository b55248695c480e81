/*
 * Dagger factory for MessagingTokenUpdaterImpl: get() pulls a NetworkUtilProvider from its
 * provider and builds a new updater, and create() wraps that provider in a factory.
 */
package com.telvilia.mobile.domain.notification.push.gcm;

import com.telvilia.mobile.common.network.NetworkUtilProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MessagingTokenUpdaterImpl_Factory implements Factory<MessagingTokenUpdaterImpl> {
  private Provider<NetworkUtilProvider> networkUtilProviderProvider;

  public MessagingTokenUpdaterImpl_Factory(Provider<NetworkUtilProvider> networkUtilProviderProvider) {
    this.networkUtilProviderProvider = networkUtilProviderProvider;
  }

  public static MessagingTokenUpdaterImpl newInstance(NetworkUtilProvider networkUtilProvider) {
    return new MessagingTokenUpdaterImpl(networkUtilProvider);
  }

  @Override
  public MessagingTokenUpdaterImpl get() {
    // Nothing is cached, so each get() yields a separate updater built from a fresh provider
    // lookup.
    return newInstance(networkUtilProviderProvider.get());
  }

  public static Factory<MessagingTokenUpdaterImpl> create(
      Provider<NetworkUtilProvider> networkUtilProviderProvider) {
    return new MessagingTokenUpdaterImpl_Factory(networkUtilProviderProvider);
  }
}
