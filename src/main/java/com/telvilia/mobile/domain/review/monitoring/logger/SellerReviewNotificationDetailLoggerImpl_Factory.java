/*
 * Dagger factory for SellerReviewNotificationDetailLoggerImpl. get() pulls a
 * SellerReviewNotificationDetailIntentData from its provider and passes it to createInstance,
 * which calls the constructor, so each get() builds a new instance.
 */
package com.telvilia.mobile.domain.review.monitoring.logger;

import com.telvilia.mobile.domain.review.presentation.model.SellerReviewNotificationDetailIntentData;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SellerReviewNotificationDetailLoggerImpl_Factory implements Factory<SellerReviewNotificationDetailLoggerImpl> {
  private Provider<SellerReviewNotificationDetailIntentData> dataProvider;

  @Override
  public SellerReviewNotificationDetailLoggerImpl get() {
    return createInstance(dataProvider.get());
  }

  public static SellerReviewNotificationDetailLoggerImpl createInstance(
      SellerReviewNotificationDetailIntentData data) {
    return new SellerReviewNotificationDetailLoggerImpl(data);
  }
}
