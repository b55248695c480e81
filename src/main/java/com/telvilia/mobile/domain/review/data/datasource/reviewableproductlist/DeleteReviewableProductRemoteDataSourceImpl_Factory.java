/*
 * Dagger factory for DeleteReviewableProductRemoteDataSourceImpl. It resolves a network client,
 * the device user and the general ReviewUrlProvider, then passes them to the constructor in that
 * order. Note that the user comes before the URL provider here, unlike in the product-review-list
 * factories.
 */
package com.telvilia.mobile.domain.review.data.datasource.reviewableproductlist;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.domain.review.util.url.ReviewUrlProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped and unqualified: each get() returns a new instance, and its dependencies are matched by
 * type only.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeleteReviewableProductRemoteDataSourceImpl_Factory implements Factory<DeleteReviewableProductRemoteDataSourceImpl> {
  private final Provider<CoupangNetwork> networkProvider;

  private final Provider<DeviceUser> userProvider;

  private final Provider<ReviewUrlProvider> urlProvider;

  public DeleteReviewableProductRemoteDataSourceImpl_Factory(
      Provider<CoupangNetwork> networkProvider, Provider<DeviceUser> userProvider,
      Provider<ReviewUrlProvider> urlProvider) {
    this.networkProvider = networkProvider;
    this.userProvider = userProvider;
    this.urlProvider = urlProvider;
  }

  @Override
  public DeleteReviewableProductRemoteDataSourceImpl get() {
    // Argument order must follow the constructor: network, then user, then URL provider.
    return newInstance(networkProvider.get(), userProvider.get(), urlProvider.get());
  }

  // The parameters are plain instances, even though one of them is named userProvider.
  public static DeleteReviewableProductRemoteDataSourceImpl newInstance(CoupangNetwork network,
      DeviceUser userProvider, ReviewUrlProvider urlProvider) {
    return new DeleteReviewableProductRemoteDataSourceImpl(network, userProvider, urlProvider);
  }
}
