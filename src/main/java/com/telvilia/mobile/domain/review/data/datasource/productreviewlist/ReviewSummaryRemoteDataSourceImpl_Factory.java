/*
 * Dagger factory for ReviewSummaryRemoteDataSourceImpl, built from a network client, the product
 * review URL provider and the device user. Unlike the list factories, it takes no validation
 * interceptor and declares no qualifier.
 */
package com.telvilia.mobile.domain.review.data.datasource.productreviewlist;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.domain.review.util.url.ProductReviewListUrlProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The empty scope and qualifier metadata mean an unscoped binding whose constructor dependencies
 * are all resolved by type alone.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReviewSummaryRemoteDataSourceImpl_Factory implements Factory<ReviewSummaryRemoteDataSourceImpl> {
  private final Provider<CoupangNetwork> networkProvider;

  private final Provider<ProductReviewListUrlProvider> urlProvider;

  private final Provider<DeviceUser> userProvider;

  public ReviewSummaryRemoteDataSourceImpl_Factory(Provider<CoupangNetwork> networkProvider,
      Provider<ProductReviewListUrlProvider> urlProvider, Provider<DeviceUser> userProvider) {
    this.networkProvider = networkProvider;
    this.urlProvider = urlProvider;
    this.userProvider = userProvider;
  }

  @Override
  public ReviewSummaryRemoteDataSourceImpl get() {
    // Resolves all three providers on every call and builds a fresh instance. Nothing is shared
    // between calls except what the providers themselves share.
    return newInstance(networkProvider.get(), urlProvider.get(), userProvider.get());
  }

  // Static constructor path for callers holding ready instances. Despite its name, userProvider is
  // a DeviceUser instance.
  public static ReviewSummaryRemoteDataSourceImpl newInstance(CoupangNetwork network,
      ProductReviewListUrlProvider urlProvider, DeviceUser userProvider) {
    return new ReviewSummaryRemoteDataSourceImpl(network, urlProvider, userProvider);
  }
}
