/*
 * Supplies the review summary-with-URL EcommerceValidationEntry to Dagger. It comes from
 * ReviewSingletonModule.Companion.provideReviewSummaryWithUrlValidationEntry and is passed through
 * Preconditions.d.
 */
package com.telvilia.mobile.domain.review.di.module;

import com.telvilia.mobile.common.malfunction.EcommerceValidationEntry;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReviewSingletonModule_Companion_ProvideReviewSummaryWithUrlValidationEntryFactory implements Factory<EcommerceValidationEntry> {
  // No caching here, so each call goes back to the companion method.
  @Override
  public EcommerceValidationEntry get() {
    return provideReviewSummaryWithUrlValidationEntry();
  }

  public static EcommerceValidationEntry provideReviewSummaryWithUrlValidationEntry() {
    return Preconditions.d(ReviewSingletonModule.Companion.provideReviewSummaryWithUrlValidationEntry());
  }

  // INSTANCE is created lazily and can be shared because the factory has no fields.
  private static final class InstanceHolder {
    static final ReviewSingletonModule_Companion_ProvideReviewSummaryWithUrlValidationEntryFactory INSTANCE = new ReviewSingletonModule_Companion_ProvideReviewSummaryWithUrlValidationEntryFactory();
  }
}
