/*
 * Creates the media gallery view model from a device-media use case, a selection-index use case, a
 * review-write log interactor and a MediaGalleryModel, each read from its own Provider. get()
 * queries all four providers on every call and hands the results to newInstance in constructor
 * order. newInstance alone performs the construction, so it can be reused with instances built
 * elsewhere.
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels;

import com.telvilia.mobile.domain.review.domain.usecase.reviewwrite.GetDeviceMediaForReviewUseCase;
import com.telvilia.mobile.domain.review.domain.usecase.reviewwrite.UpdateMediaSelectionIndexUseCase;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewWriteLogInteractor;
import com.telvilia.mobile.domain.review.presentation.model.MediaGalleryModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewMediaGalleryViewModel_Factory implements Factory<NewMediaGalleryViewModel> {
  private Provider<GetDeviceMediaForReviewUseCase> getDeviceMediaForReviewUseCaseProvider;

  private Provider<UpdateMediaSelectionIndexUseCase> updateMediaSelectionIndexUseCaseProvider;

  private Provider<ReviewWriteLogInteractor> reviewWriteLogInteractorProvider;

  private Provider<MediaGalleryModel> mediaGalleryModelProvider;

  @Override
  public NewMediaGalleryViewModel get() {
    // Nothing is cached here, so each get() returns a fresh view model. Whether the four
    // dependencies are shared depends only on their providers' scopes.
    return newInstance(getDeviceMediaForReviewUseCaseProvider.get(), updateMediaSelectionIndexUseCaseProvider.get(), reviewWriteLogInteractorProvider.get(), mediaGalleryModelProvider.get());
  }

  public static NewMediaGalleryViewModel newInstance(
      GetDeviceMediaForReviewUseCase getDeviceMediaForReviewUseCase,
      UpdateMediaSelectionIndexUseCase updateMediaSelectionIndexUseCase,
      ReviewWriteLogInteractor reviewWriteLogInteractor, MediaGalleryModel mediaGalleryModel) {
    return new NewMediaGalleryViewModel(getDeviceMediaForReviewUseCase, updateMediaSelectionIndexUseCase, reviewWriteLogInteractor, mediaGalleryModel);
  }
}
