/*
 * Supplies the review lounge EcommerceValidationEntry to Dagger. It delegates to
 * ReviewSingletonModule.Companion.provideReviewLoungeValidationEntry and wraps the result in
 * Preconditions.d.
 */
package com.telvilia.mobile.domain.review.di.module;

import com.telvilia.mobile.common.malfunction.EcommerceValidationEntry;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The empty metadata marks this binding as unscoped with no qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReviewSingletonModule_Companion_ProvideReviewLoungeValidationEntryFactory implements Factory<EcommerceValidationEntry> {
  @Override
  public EcommerceValidationEntry get() {
    return provideReviewLoungeValidationEntry();
  }

  // Static counterpart of get(), giving the same entry without a factory instance.
  public static EcommerceValidationEntry provideReviewLoungeValidationEntry() {
    return Preconditions.d(ReviewSingletonModule.Companion.provideReviewLoungeValidationEntry());
  }

  // Lazily created shared factory, created on first access to the holder class.
  private static final class InstanceHolder {
    static final ReviewSingletonModule_Companion_ProvideReviewLoungeValidationEntryFactory INSTANCE = new ReviewSingletonModule_Companion_ProvideReviewLoungeValidationEntryFactory();
  }
}
