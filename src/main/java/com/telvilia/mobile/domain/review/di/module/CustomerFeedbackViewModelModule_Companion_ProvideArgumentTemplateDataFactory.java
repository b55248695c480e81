/*
 * Builds the CustomerFeedbackWritingIntentData for the feedback writing screen from a
 * SavedStateHandle, delegating to CustomerFeedbackViewModelModule.companion and passing the result
 * through Preconditions.d. No scope is recorded in its metadata.
 */
package com.telvilia.mobile.domain.review.di.module;

import androidx.lifecycle.SavedStateHandle;

import com.telvilia.mobile.domain.review.presentation.model.CustomerFeedbackWritingIntentData;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CustomerFeedbackViewModelModule_Companion_ProvideArgumentTemplateDataFactory implements Factory<CustomerFeedbackWritingIntentData> {
  private Provider<SavedStateHandle> handleProvider;

  @Override
  public CustomerFeedbackWritingIntentData get() {
    // Fetches the handle from the provider on each call, so every get() hands the companion
    // whatever handle the provider currently supplies.
    return provideArgumentTemplateData(handleProvider.get());
  }

  public static CustomerFeedbackWritingIntentData provideArgumentTemplateData(SavedStateHandle handle) {
    return Preconditions.d(CustomerFeedbackViewModelModule.companion.provideArgumentTemplateData(handle));
  }
}
