/*
 * Builds the deal-list EcommerceValidationEntry from an ABTestManager and a deferred entry
 * dependency. get() resolves the first dependency right away, but it hands the second over
 * unresolved so the module decides when it is obtained.
 */
package com.telvilia.mobile.common.di.module;

import com.telvilia.mobile.abtest.extentions.ABTestManager;
import com.telvilia.mobile.common.malfunction.EcommerceValidationEntry;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The empty ScopeMetadata marks the binding unscoped, so every get() produces a fresh result.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CommonSingletonModule_Companion_ProvideDealListValidationEntryFactory implements Factory<EcommerceValidationEntry> {
  private Provider<ABTestManager> abTestManagerProvider;

  private Provider entryProvider;

  @Override
  public EcommerceValidationEntry get() {
    // abTestManagerProvider is read immediately, while entryProvider goes through DoubleCheck.b
    // and arrives as the Lazy entry argument instead of being resolved with get().
    return provideDealListValidationEntry(abTestManagerProvider.get(), DoubleCheck.b(entryProvider));
  }

  public static EcommerceValidationEntry provideDealListValidationEntry(
      ABTestManager abTestManager, Lazy entry) {
    return Preconditions.d(CommonSingletonModule.Companion.provideDealListValidationEntry(abTestManager, entry));
  }
}
