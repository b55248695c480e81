/*
 * Supplies the review profile EcommerceValidationEntry to Dagger. It comes from
 * ReviewSingletonModule.Companion.provideReviewProfileValidationEntry and is passed through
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
public final class ReviewSingletonModule_Companion_ProvideReviewProfileValidationEntryFactory implements Factory<EcommerceValidationEntry> {
  // Stores nothing, so every get() invokes the companion method anew.
  @Override
  public EcommerceValidationEntry get() {
    return provideReviewProfileValidationEntry();
  }

  public static EcommerceValidationEntry provideReviewProfileValidationEntry() {
    return Preconditions.d(ReviewSingletonModule.Companion.provideReviewProfileValidationEntry());
  }

  // The holder idiom delays creating INSTANCE until the holder class is first accessed.
  private static final class InstanceHolder {
    static final ReviewSingletonModule_Companion_ProvideReviewProfileValidationEntryFactory INSTANCE = new ReviewSingletonModule_Companion_ProvideReviewProfileValidationEntryFactory();
  }
}
