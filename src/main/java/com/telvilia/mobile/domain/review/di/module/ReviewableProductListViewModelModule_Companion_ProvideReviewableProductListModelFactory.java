/*
 * Supplies a ReviewableProductListModel from a dependency-free companion method of
 * ReviewableProductListViewModelModule.
 */
package com.telvilia.mobile.domain.review.di.module;

import com.telvilia.mobile.domain.review.presentation.model.ReviewableProductListModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReviewableProductListViewModelModule_Companion_ProvideReviewableProductListModelFactory implements Factory<ReviewableProductListModel> {
  @Override
  public ReviewableProductListModel get() {
    return provideReviewableProductListModel();
  }

  /**
   * get() forwards here, and the model passes through Preconditions.d before it is returned. The
   * scope metadata is empty, so each injection gets the companion method's result for that call,
   * and nothing in this factory ties one model to a ViewModel or keeps it across requests.
   */
  public static ReviewableProductListModel provideReviewableProductListModel() {
    return Preconditions.d(ReviewableProductListViewModelModule.Companion.provideReviewableProductListModel());
  }

  private static final class InstanceHolder {
    static final ReviewableProductListViewModelModule_Companion_ProvideReviewableProductListModelFactory INSTANCE = new ReviewableProductListViewModelModule_Companion_ProvideReviewableProductListModelFactory();
  }
}
