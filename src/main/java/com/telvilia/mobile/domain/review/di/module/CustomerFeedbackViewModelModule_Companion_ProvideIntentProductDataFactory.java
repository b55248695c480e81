/*
 * Derives IntentProductData from a SavedStateHandle through
 * CustomerFeedbackViewModelModule.companion, passing the result through Preconditions.d. The
 * FeedbackLogger factory takes this same type as its first input.
 */
package com.telvilia.mobile.domain.review.di.module;

import androidx.lifecycle.SavedStateHandle;

import com.telvilia.mobile.domain.review.presentation.model.IntentProductData;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CustomerFeedbackViewModelModule_Companion_ProvideIntentProductDataFactory implements Factory<IntentProductData> {
  private Provider<SavedStateHandle> handleProvider;

  @Override
  public IntentProductData get() {
    // Takes the handle from its provider on each call before delegating.
    return provideIntentProductData(handleProvider.get());
  }

  public static IntentProductData provideIntentProductData(SavedStateHandle handle) {
    return Preconditions.d(CustomerFeedbackViewModelModule.companion.provideIntentProductData(handle));
  }
}
