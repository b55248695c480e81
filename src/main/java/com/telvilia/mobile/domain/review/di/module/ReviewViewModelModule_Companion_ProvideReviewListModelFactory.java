/*
 * Supplies a ReviewListModel from a dependency-free companion method of ReviewViewModelModule.
 */
package com.telvilia.mobile.domain.review.di.module;

import com.telvilia.mobile.domain.review.presentation.model.ReviewListModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReviewViewModelModule_Companion_ProvideReviewListModelFactory implements Factory<ReviewListModel> {
  @Override
  public ReviewListModel get() {
    return provideReviewListModel();
  }

  /**
   * get() forwards here, and the result passes through Preconditions.d. The scope metadata is
   * empty, so no instance is shared between requests by this factory.
   */
  public static ReviewListModel provideReviewListModel() {
    return Preconditions.d(ReviewViewModelModule.Companion.provideReviewListModel());
  }

  private static final class InstanceHolder {
    static final ReviewViewModelModule_Companion_ProvideReviewListModelFactory INSTANCE = new ReviewViewModelModule_Companion_ProvideReviewListModelFactory();
  }
}
