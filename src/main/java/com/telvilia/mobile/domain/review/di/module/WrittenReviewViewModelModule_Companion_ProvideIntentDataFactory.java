/*
 * Dagger factory that derives WrittenReviewIntentData from a SavedStateHandle. get() takes the
 * handle from its provider and passes it to the static provideIntentData. That method calls the
 * WrittenReviewViewModelModule companion and returns the result through Preconditions.d.
 */
package com.telvilia.mobile.domain.review.di.module;

import androidx.lifecycle.SavedStateHandle;

import com.telvilia.mobile.domain.review.presentation.model.WrittenReviewIntentData;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WrittenReviewViewModelModule_Companion_ProvideIntentDataFactory implements Factory<WrittenReviewIntentData> {
  private Provider<SavedStateHandle> handleProvider;

  @Override
  public WrittenReviewIntentData get() {
    // The handle comes from the provider on each call; the factory stores no intent data.
    return provideIntentData(handleProvider.get());
  }

  public static WrittenReviewIntentData provideIntentData(SavedStateHandle handle) {
    return Preconditions.d(WrittenReviewViewModelModule.Companion.provideIntentData(handle));
  }
}
