/*
 * Supplies SellerReviewHelpfulInfoRemoteDataSourceImpl to Dagger. Each get() resolves a review URL
 * shared preference, the network client and the device user from their providers and hands them to
 * newInstance. Nothing is cached, so every call builds a new data source.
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
public final class SellerReviewHelpfulInfoRemoteDataSourceImpl_Factory implements Factory<SellerReviewHelpfulInfoRemoteDataSourceImpl> {
  private final Provider<ReviewUrlSharedPref> prefProvider;

  private final Provider<CoupangNetwork> networkProvider;

  private final Provider<DeviceUser> userProvider;

  public SellerReviewHelpfulInfoRemoteDataSourceImpl_Factory(
      Provider<ReviewUrlSharedPref> prefProvider, Provider<CoupangNetwork> networkProvider,
      Provider<DeviceUser> userProvider) {
    this.prefProvider = prefProvider;
    this.networkProvider = networkProvider;
    this.userProvider = userProvider;
  }

  @Override
  public SellerReviewHelpfulInfoRemoteDataSourceImpl get() {
    // Arguments are resolved left to right, matching the constructor order: pref, network, user.
    return newInstance(prefProvider.get(), networkProvider.get(), userProvider.get());
  }

  /**
   * Parameter order must stay in step with the data source constructor, because get() passes its
   * values in this order.
   */
  public static SellerReviewHelpfulInfoRemoteDataSourceImpl newInstance(ReviewUrlSharedPref pref,
      CoupangNetwork network, DeviceUser user) {
    return new SellerReviewHelpfulInfoRemoteDataSourceImpl(pref, network, user);
  }
}
