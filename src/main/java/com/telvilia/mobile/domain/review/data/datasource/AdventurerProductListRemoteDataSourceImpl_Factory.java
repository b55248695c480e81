/*
 * Dagger Factory that builds an AdventurerProductListRemoteDataSourceImpl from three providers:
 * the network client, the device user and the review URL provider. get() pulls a value from every
 * provider on each call and hands them to newInstance, which only calls the constructor. Nothing
 * is cached in this class, so every get() yields a separate data source object, and any reuse
 * depends on the providers.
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
public final class AdventurerProductListRemoteDataSourceImpl_Factory implements Factory<AdventurerProductListRemoteDataSourceImpl> {
  private final Provider<CoupangNetwork> networkProvider;

  private final Provider<DeviceUser> deviceUserProvider;

  private final Provider<ReviewUrlProvider> urlProviderProvider;

  public AdventurerProductListRemoteDataSourceImpl_Factory(Provider<CoupangNetwork> networkProvider,
      Provider<DeviceUser> deviceUserProvider,
      Provider<ReviewUrlProvider> urlProviderProvider) {
    this.networkProvider = networkProvider;
    this.deviceUserProvider = deviceUserProvider;
    this.urlProviderProvider = urlProviderProvider;
  }

  @Override
  public AdventurerProductListRemoteDataSourceImpl get() {
    // Providers are read in constructor parameter order: network, device user, URL provider.
    return newInstance(networkProvider.get(), deviceUserProvider.get(), urlProviderProvider.get());
  }

  /**
   * Builds the object straight from ready values with no providers involved, so its parameter
   * order must match the constructor's.
   */
  public static AdventurerProductListRemoteDataSourceImpl newInstance(CoupangNetwork network,
      DeviceUser deviceUser, ReviewUrlProvider urlProvider) {
    return new AdventurerProductListRemoteDataSourceImpl(network, deviceUser, urlProvider);
  }
}
