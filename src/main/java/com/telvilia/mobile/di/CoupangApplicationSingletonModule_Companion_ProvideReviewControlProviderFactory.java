/*
 * Supplies the ReviewControlProvider from the module's companion; it has no inputs, and get() only
 * forwards to the static method.
 */
package com.telvilia.mobile.di;

import com.telvilia.mobile.domain.review.common.module.ReviewControlProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton scope is recorded in metadata, while this class stores no result itself.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CoupangApplicationSingletonModule_Companion_ProvideReviewControlProviderFactory implements Factory<ReviewControlProvider> {
  @Override
  public ReviewControlProvider get() {
    return provideReviewControlProvider();
  }

  /**
   * Every call invokes the module method again and passes its value through Preconditions.d before
   * returning it.
   */
  public static ReviewControlProvider provideReviewControlProvider() {
    return Preconditions.d(CoupangApplicationSingletonModule.Companion.provideReviewControlProvider());
  }

  private static final class InstanceHolder {
    static final CoupangApplicationSingletonModule_Companion_ProvideReviewControlProviderFactory INSTANCE = new CoupangApplicationSingletonModule_Companion_ProvideReviewControlProviderFactory();
  }
}
