/*
 * Creates CustomerFeedbackLogger objects by pulling a review product value object and a referrer
 * store from its providers and handing both to the constructor through newInstance.
 */
package com.telvilia.mobile.domain.review.monitoring.logger;

import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CustomerFeedbackLogger_Factory implements Factory<CustomerFeedbackLogger> {
  private Provider<ReviewProductVO> reviewProductVOProvider;

  private Provider<ReferrerStore> referrerStoreProvider;

  /**
   * {@inheritDoc}
   */
  @Override
  public CustomerFeedbackLogger get() {
    return newInstance(reviewProductVOProvider.get(), referrerStoreProvider.get());
  }

  /**
   * Builds directly from the given arguments; the product comes first and the referrer store
   * second, matching the constructor.
   */
  public static CustomerFeedbackLogger newInstance(ReviewProductVO reviewProductVO,
      ReferrerStore referrerStore) {
    return new CustomerFeedbackLogger(reviewProductVO, referrerStore);
  }
}
