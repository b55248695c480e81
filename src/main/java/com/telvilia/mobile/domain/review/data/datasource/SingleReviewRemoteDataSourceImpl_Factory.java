/*
 * Builds SingleReviewRemoteDataSourceImpl for Dagger. Each get() resolves the network client, a
 * review URL provider and the device user, in that order, and hands them to newInstance, so every
 * call yields a new data source.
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
public final class SingleReviewRemoteDataSourceImpl_Factory implements Factory<SingleReviewRemoteDataSourceImpl> {
  private final Provider<CoupangNetwork> networkProvider;

  private final Provider<ReviewUrlProvider> urlProvider;

  private final Provider<DeviceUser> userProvider;

  public SingleReviewRemoteDataSourceImpl_Factory(Provider<CoupangNetwork> networkProvider,
      Provider<ReviewUrlProvider> urlProvider, Provider<DeviceUser> userProvider) {
    this.networkProvider = networkProvider;
    this.urlProvider = urlProvider;
    this.userProvider = userProvider;
  }

  @Override
  public SingleReviewRemoteDataSourceImpl get() {
    // Left-to-right argument evaluation keeps the provider calls in constructor order.
    return newInstance(networkProvider.get(), urlProvider.get(), userProvider.get());
  }

  /**
   * Mirrors the constructor's parameter order: network, URL provider, user. Keep the two in step.
   */
  public static SingleReviewRemoteDataSourceImpl newInstance(CoupangNetwork network,
      ReviewUrlProvider urlProvider, DeviceUser user) {
    return new SingleReviewRemoteDataSourceImpl(network, urlProvider, user);
  }
}
