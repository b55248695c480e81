package com.telvilia.mobile.domain.review.di.module;

import com.telvilia.mobile.common.malfunction.EcommerceValidationEntry;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty scope metadata marks the binding unscoped. get() calls the module on every request.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReviewSingletonModule_Companion_ProvideWriteTemplateBodyValidationEntryFactory implements Factory<EcommerceValidationEntry> {
  @Override
  public EcommerceValidationEntry get() {
    return provideWriteTemplateBodyValidationEntry();
  }

  public static EcommerceValidationEntry provideWriteTemplateBodyValidationEntry() {
    return Preconditions.d(ReviewSingletonModule.Companion.provideWriteTemplateBodyValidationEntry());
  }

  /**
   * The class initializer creates INSTANCE on first access. The JVM guarantees it runs once, even
   * under concurrent access.
   */
  private static final class InstanceHolder {
    static final ReviewSingletonModule_Companion_ProvideWriteTemplateBodyValidationEntryFactory INSTANCE = new ReviewSingletonModule_Companion_ProvideWriteTemplateBodyValidationEntryFactory();
  }
}
