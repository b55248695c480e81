/*
 * Produces the product review notification detail model. get fetches a SavedStateHandle from its
 * provider and passes it to the companion module method.
 */
package com.telvilia.mobile.domain.review.di.module;

import androidx.lifecycle.SavedStateHandle;

import com.telvilia.mobile.domain.review.presentation.model.ProductReviewNotificationDetailModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope or qualifier is recorded, so each get calls the module method again instead of reusing
 * an earlier model.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReviewDetailViewModelModule_Companion_ProvideProductReviewNotificationDetailModelFactory implements Factory<ProductReviewNotificationDetailModel> {
  private Provider<SavedStateHandle> savedStateHandleProvider;

  @Override
  public ProductReviewNotificationDetailModel get() {
    return provideProductReviewNotificationDetailModel(savedStateHandleProvider.get());
  }

  /**
   * Lets a caller that already holds a SavedStateHandle build the model without a provider.
   */
  public static ProductReviewNotificationDetailModel provideProductReviewNotificationDetailModel(
      SavedStateHandle savedStateHandle) {
    return Preconditions.d(ReviewDetailViewModelModule.Companion.provideProductReviewNotificationDetailModel(savedStateHandle));
  }
}
