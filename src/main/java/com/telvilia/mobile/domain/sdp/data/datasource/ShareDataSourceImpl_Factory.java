/*
 * Dagger-generated factory for the share source implementation, built from a network progress
 * handler and a share model provider. Each get() resolves both providers in constructor order and
 * constructs a new instance, caching nothing.
 */
package com.telvilia.mobile.domain.sdp.data.datasource;

import com.telvilia.mobile.common.network.NetworkProgressHandler;
import com.telvilia.mobile.domain.share.common.module.ShareModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ShareDataSourceImpl_Factory implements Factory<ShareDataSourceImpl> {
  private final Provider<NetworkProgressHandler> networkProgressHandlerProvider;

  private final Provider<ShareModelProvider> shareModelProviderProvider;

  // Stores both providers without calling them, so neither dependency is created until get() runs.
  @SuppressWarnings("unchecked")
  public ShareDataSourceImpl_Factory(Provider<NetworkProgressHandler> networkProgressHandlerProvider,
      Provider<ShareModelProvider> shareModelProviderProvider) {
    this.networkProgressHandlerProvider = networkProgressHandlerProvider;
    this.shareModelProviderProvider = shareModelProviderProvider;
  }

  @Override
  public ShareDataSourceImpl get() {
    // Resolves the progress handler before the share model provider, matching the constructor's
    // parameter order.
    return newInstance(networkProgressHandlerProvider.get(), shareModelProviderProvider.get());
  }

  public static ShareDataSourceImpl newInstance(
      NetworkProgressHandler networkProgressHandler, ShareModelProvider shareModelProvider) {
    return new ShareDataSourceImpl(networkProgressHandler, shareModelProvider);
  }
}
