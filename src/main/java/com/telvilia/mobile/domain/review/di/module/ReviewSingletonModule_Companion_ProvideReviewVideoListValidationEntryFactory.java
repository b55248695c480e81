/*
 * Supplies the EcommerceValidationEntry for the review video list, which needs no dependencies.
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
public final class ReviewSingletonModule_Companion_ProvideReviewVideoListValidationEntryFactory implements Factory<EcommerceValidationEntry> {
  @Override
  public EcommerceValidationEntry get() {
    return provideReviewVideoListValidationEntry();
  }

  /**
   * The static method does the work and get() only forwards to it. The entry comes from
   * ReviewSingletonModule.Companion and passes through Preconditions.d. The scope metadata is
   * empty, so this factory sets no caching rule and each call returns whatever the companion
   * method yields.
   */
  public static EcommerceValidationEntry provideReviewVideoListValidationEntry() {
    return Preconditions.d(ReviewSingletonModule.Companion.provideReviewVideoListValidationEntry());
  }

  private static final class InstanceHolder {
    static final ReviewSingletonModule_Companion_ProvideReviewVideoListValidationEntryFactory INSTANCE = new ReviewSingletonModule_Companion_ProvideReviewVideoListValidationEntryFactory();
  }
}
