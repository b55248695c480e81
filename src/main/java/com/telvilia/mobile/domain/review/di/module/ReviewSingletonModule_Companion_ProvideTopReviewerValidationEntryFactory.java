/*
 * Supplies the EcommerceValidationEntry for the top reviewer feature, which needs no dependencies.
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
public final class ReviewSingletonModule_Companion_ProvideTopReviewerValidationEntryFactory implements Factory<EcommerceValidationEntry> {
  @Override
  public EcommerceValidationEntry get() {
    return provideTopReviewerValidationEntry();
  }

  /**
   * get() forwards here. The entry comes from ReviewSingletonModule.Companion and passes through
   * Preconditions.d. The scope metadata is empty, so this factory keeps no instance between calls.
   */
  public static EcommerceValidationEntry provideTopReviewerValidationEntry() {
    return Preconditions.d(ReviewSingletonModule.Companion.provideTopReviewerValidationEntry());
  }

  private static final class InstanceHolder {
    static final ReviewSingletonModule_Companion_ProvideTopReviewerValidationEntryFactory INSTANCE = new ReviewSingletonModule_Companion_ProvideTopReviewerValidationEntryFactory();
  }
}
