/*
 * Dagger factory for SellerReviewDetailLogger. get() pulls an IntentSellerReviewData from its
 * provider and passes it to createInstance, which calls the constructor, so each logger is built
 * around that screen data.
 */
package com.telvilia.mobile.domain.review.monitoring.logger;

import com.telvilia.mobile.domain.review.presentation.model.IntentSellerReviewData;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SellerReviewDetailLogger_Factory implements Factory<SellerReviewDetailLogger> {
  private Provider<IntentSellerReviewData> dataProvider;

  @Override
  public SellerReviewDetailLogger get() {
    return createInstance(dataProvider.get());
  }

  public static SellerReviewDetailLogger createInstance(IntentSellerReviewData data) {
    return new SellerReviewDetailLogger(data);
  }
}
