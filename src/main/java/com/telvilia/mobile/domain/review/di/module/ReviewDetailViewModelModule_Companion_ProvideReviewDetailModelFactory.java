/*
 * Produces a ReviewDetailModelV2 by fetching the SavedStateHandle from its provider and passing it
 * to the companion module method.
 */
package com.telvilia.mobile.domain.review.di.module;

import androidx.lifecycle.SavedStateHandle;

import com.telvilia.mobile.domain.review.presentation.model.ReviewDetailModelV2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReviewDetailViewModelModule_Companion_ProvideReviewDetailModelFactory implements Factory<ReviewDetailModelV2> {
  private Provider<SavedStateHandle> savedStateHandleProvider;

  @Override
  public ReviewDetailModelV2 get() {
    return provideReviewDetailModel(savedStateHandleProvider.get());
  }

  /**
   * Performs the same construction without a provider; the handle passed in is the only input that
   * decides the resulting model.
   */
  public static ReviewDetailModelV2 provideReviewDetailModel(SavedStateHandle savedStateHandle) {
    return Preconditions.d(ReviewDetailViewModelModule.Companion.provideReviewDetailModel(savedStateHandle));
  }
}
