/*
 * Creates SellerReviewNotificationDetailDataSourceImpl for Dagger from three providers: the
 * notification detail intent data, a URL provider and the network client. get() resolves them in
 * that order and passes them to newInstance, so each call constructs a new data source.
 */
package com.telvilia.mobile.domain.review.data.datasource;

import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.domain.review.presentation.model.SellerReviewNotificationDetailIntentData;
import com.telvilia.mobile.domain.review.util.url.SellerReviewNotificationDetailUrlProviderImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SellerReviewNotificationDetailDataSourceImpl_Factory implements Factory<SellerReviewNotificationDetailDataSourceImpl> {
  private final Provider<SellerReviewNotificationDetailIntentData> intentDataProvider;

  /**
   * This field is typed to the concrete SellerReviewNotificationDetailUrlProviderImpl class rather
   * than an interface, so Dagger needs a binding for that exact class.
   */
  private final Provider<SellerReviewNotificationDetailUrlProviderImpl> urlProvider;

  private final Provider<CoupangNetwork> networkProvider;

  public SellerReviewNotificationDetailDataSourceImpl_Factory(
      Provider<SellerReviewNotificationDetailIntentData> intentDataProvider,
      Provider<SellerReviewNotificationDetailUrlProviderImpl> urlProvider,
      Provider<CoupangNetwork> networkProvider) {
    this.intentDataProvider = intentDataProvider;
    this.urlProvider = urlProvider;
    this.networkProvider = networkProvider;
  }

  @Override
  public SellerReviewNotificationDetailDataSourceImpl get() {
    return newInstance(intentDataProvider.get(), urlProvider.get(), networkProvider.get());
  }

  public static SellerReviewNotificationDetailDataSourceImpl newInstance(
      SellerReviewNotificationDetailIntentData intentData,
      SellerReviewNotificationDetailUrlProviderImpl urlProvider, CoupangNetwork network) {
    // Arguments must follow the constructor's order. If the constructor is reordered, this call
    // and get() need the same change.
    return new SellerReviewNotificationDetailDataSourceImpl(intentData, urlProvider, network);
  }
}
