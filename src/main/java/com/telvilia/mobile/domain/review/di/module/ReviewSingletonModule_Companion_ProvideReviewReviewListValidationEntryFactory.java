/*
 * Supplies the review list EcommerceValidationEntry to Dagger. It delegates to
 * ReviewSingletonModule.Companion.provideReviewReviewListValidationEntry and passes the result
 * through Preconditions.d.
 */
package com.telvilia.mobile.domain.review.di.module;

import com.telvilia.mobile.common.malfunction.EcommerceValidationEntry;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped and unqualified, as the empty metadata annotations show.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReviewSingletonModule_Companion_ProvideReviewReviewListValidationEntryFactory implements Factory<EcommerceValidationEntry> {
  @Override
  public EcommerceValidationEntry get() {
    return provideReviewReviewListValidationEntry();
  }

  // Static entry sharing get()'s logic, usable without a factory instance.
  public static EcommerceValidationEntry provideReviewReviewListValidationEntry() {
    return Preconditions.d(ReviewSingletonModule.Companion.provideReviewReviewListValidationEntry());
  }

  // One stateless factory instance, built on first access to the holder class.
  private static final class InstanceHolder {
    static final ReviewSingletonModule_Companion_ProvideReviewReviewListValidationEntryFactory INSTANCE = new ReviewSingletonModule_Companion_ProvideReviewReviewListValidationEntryFactory();
  }
}
