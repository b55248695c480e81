/*
 * Dagger factory for SellerReviewLogger, built from a SavedStateHandle. get() takes the handle
 * from its provider and passes it to the static provideSellerReviewLogger. That method calls the
 * SellerReviewViewModelModule companion and returns the logger through Preconditions.d.
 */
package com.telvilia.mobile.domain.review.di.module;

import androidx.lifecycle.SavedStateHandle;

import com.telvilia.mobile.domain.review.monitoring.logger.SellerReviewLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SellerReviewViewModelModule_Companion_ProvideSellerReviewLoggerFactory implements Factory<SellerReviewLogger> {
  private Provider<SavedStateHandle> handleProvider;

  @Override
  public SellerReviewLogger get() {
    return provideSellerReviewLogger(handleProvider.get());
  }

  /**
   * This method can be called directly with any SavedStateHandle, without a factory instance.
   */
  public static SellerReviewLogger provideSellerReviewLogger(SavedStateHandle handle) {
    return Preconditions.d(SellerReviewViewModelModule.Companion.provideSellerReviewLogger(handle));
  }
}
