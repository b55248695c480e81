/*
 * Dagger factory for ReviewDetailWithNoAdDataSourceImpl, the variant built without an API
 * validation interceptor. It takes four providers: query parameters, review URL provider, network
 * client and device user. get() resolves each of them per call and passes them to newInstance. Its
 * qualifier metadata is empty, unlike the ad variant's.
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
public final class ReviewDetailWithNoAdDataSourceImpl_Factory implements Factory<ReviewDetailWithNoAdDataSourceImpl> {
  private Provider<ReviewDetailDataSource.QueryParams> paramsProvider;

  private Provider<ReviewUrlProvider> urlProvider;

  private Provider<CoupangNetwork> networkProvider;

  private Provider<DeviceUser> userProvider;

  public ReviewDetailWithNoAdDataSourceImpl_Factory(Provider<ReviewDetailDataSource.QueryParams> paramsProvider,
      Provider<ReviewUrlProvider> urlProvider, Provider<CoupangNetwork> networkProvider,
      Provider<DeviceUser> userProvider) {
    this.paramsProvider = paramsProvider;
    this.urlProvider = urlProvider;
    this.networkProvider = networkProvider;
    this.userProvider = userProvider;
  }

  /**
   * All four providers are resolved on every call; nothing is cached between calls.
   */
  @Override
  public ReviewDetailWithNoAdDataSourceImpl get() {
    return newInstance(paramsProvider.get(), urlProvider.get(), networkProvider.get(), userProvider.get());
  }

  /**
   * Builds the instance straight from supplied values, in the same order the constructor declares
   * them.
   */
  public static ReviewDetailWithNoAdDataSourceImpl newInstance(ReviewDetailDataSource.QueryParams params,
      ReviewUrlProvider urlProvider, CoupangNetwork network, DeviceUser user) {
    return new ReviewDetailWithNoAdDataSourceImpl(params, urlProvider, network, user);
  }
}
