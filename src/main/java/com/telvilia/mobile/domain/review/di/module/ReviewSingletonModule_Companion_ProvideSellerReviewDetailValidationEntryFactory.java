/*
 * Supplies the EcommerceValidationEntry for seller review detail, which needs no dependencies.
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
public final class ReviewSingletonModule_Companion_ProvideSellerReviewDetailValidationEntryFactory implements Factory<EcommerceValidationEntry> {
  @Override
  public EcommerceValidationEntry get() {
    return provideSellerReviewDetailValidationEntry();
  }

  /**
   * get() forwards here. The entry comes from ReviewSingletonModule.Companion and passes through
   * Preconditions.d. No scope is recorded, so every request returns whatever the companion method
   * yields at that moment.
   */
  public static EcommerceValidationEntry provideSellerReviewDetailValidationEntry() {
    return Preconditions.d(ReviewSingletonModule.Companion.provideSellerReviewDetailValidationEntry());
  }

  private static final class InstanceHolder {
    static final ReviewSingletonModule_Companion_ProvideSellerReviewDetailValidationEntryFactory INSTANCE = new ReviewSingletonModule_Companion_ProvideSellerReviewDetailValidationEntryFactory();
  }
}
