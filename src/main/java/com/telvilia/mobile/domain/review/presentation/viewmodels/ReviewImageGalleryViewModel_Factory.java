/*
 * Creates ReviewImageGalleryViewModel from a single dependency, the use case that loads a review's
 * attached image list. get() resolves that use case from its provider and passes it to the static
 * newInstance, which calls the constructor.
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels;

import com.telvilia.mobile.domain.review.domain.usecase.imagegallery.LoadReviewAttachedImageListUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReviewImageGalleryViewModel_Factory implements Factory<ReviewImageGalleryViewModel> {
  private Provider<LoadReviewAttachedImageListUseCase> loadReviewAttachedImageListUseCaseProvider;

  @Override
  public ReviewImageGalleryViewModel get() {
    // The use case is fetched anew from the provider on every call, so each view model gets
    // whatever that binding yields at that time.
    return newInstance(loadReviewAttachedImageListUseCaseProvider.get());
  }

  // Usable without a factory instance; it forwards its one argument as is, so a null use case is
  // not rejected here.
  public static ReviewImageGalleryViewModel newInstance(
      LoadReviewAttachedImageListUseCase loadReviewAttachedImageListUseCase) {
    return new ReviewImageGalleryViewModel(loadReviewAttachedImageListUseCase);
  }
}
