/*
 * Dagger Factory for MediaViewerListDatasourceImpl, built from the network client, the review URL
 * provider and the device user. Each get() reads all three providers and builds a fresh instance
 * through newInstance.
 */
package com.telvilia.mobile.domain.review.data.datasource;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.domain.review.util.url.ReviewUrlProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MediaViewerListDatasourceImpl_Factory implements Factory<MediaViewerListDatasourceImpl> {
  private final Provider<CoupangNetwork> networkProvider;

  private final Provider<ReviewUrlProvider> urlProviderProvider;

  private final Provider<DeviceUser> deviceUserProvider;

  public MediaViewerListDatasourceImpl_Factory(Provider<CoupangNetwork> networkProvider,
      Provider<ReviewUrlProvider> urlProviderProvider,
      Provider<DeviceUser> deviceUserProvider) {
    this.networkProvider = networkProvider;
    this.urlProviderProvider = urlProviderProvider;
    this.deviceUserProvider = deviceUserProvider;
  }

  @Override
  public MediaViewerListDatasourceImpl get() {
    // The URL provider comes second and the device user third here, which differs from the
    // adventurer product list factory.
    return newInstance(networkProvider.get(), urlProviderProvider.get(), deviceUserProvider.get());
  }

  /**
   * Arguments are passed by position in the order network, URL provider, device user, so this must
   * stay in step with the constructor.
   */
  public static MediaViewerListDatasourceImpl newInstance(CoupangNetwork network,
      ReviewUrlProvider urlProvider, DeviceUser deviceUser) {
    return new MediaViewerListDatasourceImpl(network, urlProvider, deviceUser);
  }
}
