/*
 * Supplies the best-review EcommerceValidationEntry to Dagger. It calls
 * ReviewSingletonModule.Companion.provideBestReviewValidationEntry and passes the result through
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
public final class ReviewSingletonModule_Companion_ProvideBestReviewValidationEntryFactory implements Factory<EcommerceValidationEntry> {
  // No state is kept, so each call to get() builds a fresh request to the companion method.
  @Override
  public EcommerceValidationEntry get() {
    return provideBestReviewValidationEntry();
  }

  public static EcommerceValidationEntry provideBestReviewValidationEntry() {
    return Preconditions.d(ReviewSingletonModule.Companion.provideBestReviewValidationEntry());
  }

  // The holder class defers creating the stateless factory until the holder is first touched.
  private static final class InstanceHolder {
    static final ReviewSingletonModule_Companion_ProvideBestReviewValidationEntryFactory INSTANCE = new ReviewSingletonModule_Companion_ProvideBestReviewValidationEntryFactory();
  }
}
