/*
 * Supplies the EcommerceValidationEntry for the alarm history list to Dagger. The entry comes from
 * ReviewSingletonModule.Companion.provideAlarmHistoryListValidationEntry and is passed through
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
 * Both metadata annotations are empty, which marks the binding as unscoped and unqualified.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReviewSingletonModule_Companion_ProvideAlarmHistoryListValidationEntryFactory implements Factory<EcommerceValidationEntry> {
  @Override
  public EcommerceValidationEntry get() {
    return provideAlarmHistoryListValidationEntry();
  }

  // Static, so the entry can be obtained without a factory instance. get() routes through here as
  // well.
  public static EcommerceValidationEntry provideAlarmHistoryListValidationEntry() {
    return Preconditions.d(ReviewSingletonModule.Companion.provideAlarmHistoryListValidationEntry());
  }

  // INSTANCE is built lazily on first use of the holder class.
  private static final class InstanceHolder {
    static final ReviewSingletonModule_Companion_ProvideAlarmHistoryListValidationEntryFactory INSTANCE = new ReviewSingletonModule_Companion_ProvideAlarmHistoryListValidationEntryFactory();
  }
}
