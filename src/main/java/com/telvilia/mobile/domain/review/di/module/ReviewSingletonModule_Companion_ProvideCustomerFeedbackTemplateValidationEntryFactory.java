/*
 * Supplies the customer feedback template EcommerceValidationEntry to Dagger. It delegates to
 * ReviewSingletonModule.Companion.provideCustomerFeedbackTemplateValidationEntry and wraps the
 * result in Preconditions.d.
 */
package com.telvilia.mobile.domain.review.di.module;

import com.telvilia.mobile.common.malfunction.EcommerceValidationEntry;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The empty scope metadata means the binding is unscoped. The empty qualifier metadata means
 * consumers inject it without a qualifier annotation.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReviewSingletonModule_Companion_ProvideCustomerFeedbackTemplateValidationEntryFactory implements Factory<EcommerceValidationEntry> {
  @Override
  public EcommerceValidationEntry get() {
    return provideCustomerFeedbackTemplateValidationEntry();
  }

  // Holds the same logic as get(), so callers without a factory instance reach an identical
  // result.
  public static EcommerceValidationEntry provideCustomerFeedbackTemplateValidationEntry() {
    return Preconditions.d(ReviewSingletonModule.Companion.provideCustomerFeedbackTemplateValidationEntry());
  }

  // Lazily created shared instance, safe to share because the factory holds no fields.
  private static final class InstanceHolder {
    static final ReviewSingletonModule_Companion_ProvideCustomerFeedbackTemplateValidationEntryFactory INSTANCE = new ReviewSingletonModule_Companion_ProvideCustomerFeedbackTemplateValidationEntryFactory();
  }
}
