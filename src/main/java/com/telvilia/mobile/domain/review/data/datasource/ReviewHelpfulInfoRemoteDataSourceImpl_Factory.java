/*
 * Dagger factory for ReviewHelpfulInfoRemoteDataSourceImpl. Its three providers are the review URL
 * shared preferences, the network client and the device user. It has no interceptor provider, and
 * its qualifier metadata is empty. get() resolves the three providers on each call and hands them
 * to newInstance in constructor order.
 */
package com.telvilia.mobile.domain.review.data.datasource;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.domain.review.data.sharedpref.ReviewUrlSharedPref;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReviewHelpfulInfoRemoteDataSourceImpl_Factory implements Factory<ReviewHelpfulInfoRemoteDataSourceImpl> {
  /**
   * Supplies stored review URL settings; this factory uses it where others use the review URL
   * provider.
   */
  private Provider<ReviewUrlSharedPref> sharedPrefProvider;

  private Provider<CoupangNetwork> networkProvider;

  private Provider<DeviceUser> userProvider;

  public ReviewHelpfulInfoRemoteDataSourceImpl_Factory(
      Provider<ReviewUrlSharedPref> sharedPrefProvider, Provider<CoupangNetwork> networkProvider,
      Provider<DeviceUser> userProvider) {
    this.sharedPrefProvider = sharedPrefProvider;
    this.networkProvider = networkProvider;
    this.userProvider = userProvider;
  }

  /**
   * Resolves every provider per call; no result is cached in this factory.
   */
  @Override
  public ReviewHelpfulInfoRemoteDataSourceImpl get() {
    return newInstance(sharedPrefProvider.get(), networkProvider.get(), userProvider.get());
  }

  /**
   * Builds the instance directly from given values in the constructor's parameter order.
   */
  public static ReviewHelpfulInfoRemoteDataSourceImpl newInstance(
      ReviewUrlSharedPref sharedPref, CoupangNetwork network, DeviceUser user) {
    return new ReviewHelpfulInfoRemoteDataSourceImpl(sharedPref, network, user);
  }
}
