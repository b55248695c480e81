/*
 * Supplies the EcommerceValidationEntry for the reviewable product list screen, which needs no
 * dependencies.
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
public final class ReviewSingletonModule_Companion_ProvideReviewableProductListValidationEntryFactory implements Factory<EcommerceValidationEntry> {
  @Override
  public EcommerceValidationEntry get() {
    return provideReviewableProductListValidationEntry();
  }

  /**
   * get() forwards here. The entry comes from ReviewSingletonModule.Companion and passes through
   * Preconditions.d. The scope metadata is empty, so each call asks the companion method again and
   * this factory does no caching.
   */
  public static EcommerceValidationEntry provideReviewableProductListValidationEntry() {
    return Preconditions.d(ReviewSingletonModule.Companion.provideReviewableProductListValidationEntry());
  }

  private static final class InstanceHolder {
    static final ReviewSingletonModule_Companion_ProvideReviewableProductListValidationEntryFactory INSTANCE = new ReviewSingletonModule_Companion_ProvideReviewableProductListValidationEntryFactory();
  }
}
