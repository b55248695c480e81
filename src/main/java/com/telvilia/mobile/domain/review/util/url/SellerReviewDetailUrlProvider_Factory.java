/*
 * Factory that builds a SellerReviewDetailUrlProvider around the IntentSellerReviewData obtained
 * from the injected provider.
 */
package com.telvilia.mobile.domain.review.util.url;

import com.telvilia.mobile.domain.review.presentation.model.IntentSellerReviewData;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SellerReviewDetailUrlProvider_Factory implements Factory<SellerReviewDetailUrlProvider> {
  private final Provider<IntentSellerReviewData> dataProvider;

  public SellerReviewDetailUrlProvider_Factory(Provider<IntentSellerReviewData> dataProvider) {
    this.dataProvider = dataProvider;
  }

  @Override
  public SellerReviewDetailUrlProvider get() {
    // Each call creates a new provider and reads the data from dataProvider again, so the result
    // uses whatever that provider returns at the time.
    return newInstance(dataProvider.get());
  }

  /**
   * Lets callers that already hold the data build the provider directly, without going through a
   * Provider.
   */
  public static SellerReviewDetailUrlProvider newInstance(IntentSellerReviewData data) {
    return new SellerReviewDetailUrlProvider(data);
  }
}
