/*
 * Creates CaptionImagePagerViewModel objects from two providers, one for the image-list use case
 * and one for ReviewInfoModel. The providers are stored at construction and resolved only inside
 * get(). get() hands both values, in constructor order, to the static newInstance. newInstance is
 * the only caller of the constructor and can also be used directly with ready values.
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels;

import com.telvilia.mobile.domain.review.domain.usecase.reviewdetail.LoadReviewDetailImageListUseCase;
import com.telvilia.mobile.domain.review.presentation.model.ReviewInfoModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CaptionImagePagerViewModel_Factory implements Factory<CaptionImagePagerViewModel> {
  private final Provider<LoadReviewDetailImageListUseCase> loadReviewDetailImageListUseCaseProvider;

  private final Provider<ReviewInfoModel> reviewInfoModelProvider;

  public CaptionImagePagerViewModel_Factory(
      Provider<LoadReviewDetailImageListUseCase> loadReviewDetailImageListUseCaseProvider,
      Provider<ReviewInfoModel> reviewInfoModelProvider) {
    this.loadReviewDetailImageListUseCaseProvider = loadReviewDetailImageListUseCaseProvider;
    this.reviewInfoModelProvider = reviewInfoModelProvider;
  }

  @Override
  public CaptionImagePagerViewModel get() {
    // The use case is resolved before the model, and each call builds a new view model.
    return newInstance(loadReviewDetailImageListUseCaseProvider.get(), reviewInfoModelProvider.get());
  }

  public static CaptionImagePagerViewModel newInstance(
      LoadReviewDetailImageListUseCase loadReviewDetailImageListUseCase,
      ReviewInfoModel reviewInfoModel) {
    // Argument order matches the view model constructor exactly.
    return new CaptionImagePagerViewModel(loadReviewDetailImageListUseCase, reviewInfoModel);
  }
}
