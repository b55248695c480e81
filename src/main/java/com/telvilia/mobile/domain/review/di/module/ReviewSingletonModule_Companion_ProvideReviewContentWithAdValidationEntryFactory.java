/*
 * Supplies the EcommerceValidationEntry for review content with ads to Dagger. It comes from
 * ReviewSingletonModule.Companion.provideReviewContentWithAdValidationEntry and is passed through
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
public final class ReviewSingletonModule_Companion_ProvideReviewContentWithAdValidationEntryFactory implements Factory<EcommerceValidationEntry> {
  // No caching at this level, so each get() calls the companion method again.
  @Override
  public EcommerceValidationEntry get() {
    return provideReviewContentWithAdValidationEntry();
  }

  public static EcommerceValidationEntry provideReviewContentWithAdValidationEntry() {
    return Preconditions.d(ReviewSingletonModule.Companion.provideReviewContentWithAdValidationEntry());
  }

  // INSTANCE is built the first time the holder class is used. Sharing it is fine because the
  // factory holds no fields.
  private static final class InstanceHolder {
    static final ReviewSingletonModule_Companion_ProvideReviewContentWithAdValidationEntryFactory INSTANCE = new ReviewSingletonModule_Companion_ProvideReviewContentWithAdValidationEntryFactory();
  }
}
