/*
 * Builds ReviewSimplePlayerViewModel instances. get() reads the video-list use case and the review
 * info model from their providers and passes them to newInstance, which calls the constructor
 * directly. Nothing is cached, so each get() produces a new view model.
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels;

import com.telvilia.mobile.domain.review.domain.usecase.reviewdetail.LoadReviewDetailVideoListUseCase;
import com.telvilia.mobile.domain.review.presentation.model.ReviewInfoModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReviewSimplePlayerViewModel_Factory implements Factory<ReviewSimplePlayerViewModel> {
  private Provider<LoadReviewDetailVideoListUseCase> loadReviewDetailVideoListUseCaseProvider;

  private Provider<ReviewInfoModel> reviewInfoModelProvider;

  @Override
  public ReviewSimplePlayerViewModel get() {
    // The two providers are read in constructor order; their types differ, so swapping them fails
    // to compile.
    return newInstance(loadReviewDetailVideoListUseCaseProvider.get(), reviewInfoModelProvider.get());
  }

  public static ReviewSimplePlayerViewModel newInstance(
      LoadReviewDetailVideoListUseCase loadReviewDetailVideoListUseCase,
      ReviewInfoModel reviewInfoModel) {
    return new ReviewSimplePlayerViewModel(loadReviewDetailVideoListUseCase, reviewInfoModel);
  }
}
