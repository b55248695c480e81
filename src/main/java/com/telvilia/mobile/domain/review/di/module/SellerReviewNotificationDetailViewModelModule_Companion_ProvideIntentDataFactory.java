/*
 * Dagger factory that derives SellerReviewNotificationDetailIntentData from a SavedStateHandle.
 * get() reads the handle from its provider and passes it to the static provideIntentData. That
 * method calls the SellerReviewNotificationDetailViewModelModule companion and returns the result
 * through Preconditions.d.
 */
package com.telvilia.mobile.domain.review.di.module;

import androidx.lifecycle.SavedStateHandle;

import com.telvilia.mobile.domain.review.presentation.model.SellerReviewNotificationDetailIntentData;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SellerReviewNotificationDetailViewModelModule_Companion_ProvideIntentDataFactory implements Factory<SellerReviewNotificationDetailIntentData> {
  private Provider<SavedStateHandle> handleProvider;

  @Override
  public SellerReviewNotificationDetailIntentData get() {
    return provideIntentData(handleProvider.get());
  }

  /**
   * This static method lets a caller that already has a SavedStateHandle get the intent data
   * without creating a factory.
   */
  public static SellerReviewNotificationDetailIntentData provideIntentData(SavedStateHandle handle) {
    return Preconditions.d(SellerReviewNotificationDetailViewModelModule.Companion.provideIntentData(handle));
  }
}
