/*
 * Supplies the EcommerceValidationEntry used for the review-writable check, with no dependencies.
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
public final class ReviewSingletonModule_Companion_ProvideReviewWritableValidationEntryFactory implements Factory<EcommerceValidationEntry> {
  @Override
  public EcommerceValidationEntry get() {
    return provideReviewWritableValidationEntry();
  }

  /**
   * get() forwards here. The entry comes from ReviewSingletonModule.Companion and passes through
   * Preconditions.d. No scope is recorded, so nothing here caches the result and repeated calls go
   * back to the companion method each time.
   */
  public static EcommerceValidationEntry provideReviewWritableValidationEntry() {
    return Preconditions.d(ReviewSingletonModule.Companion.provideReviewWritableValidationEntry());
  }

  private static final class InstanceHolder {
    static final ReviewSingletonModule_Companion_ProvideReviewWritableValidationEntryFactory INSTANCE = new ReviewSingletonModule_Companion_ProvideReviewWritableValidationEntryFactory();
  }
}
