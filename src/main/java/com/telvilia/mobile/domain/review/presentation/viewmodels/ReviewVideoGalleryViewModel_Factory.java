/*
 * Builds ReviewVideoGalleryViewModel instances from a single dependency. get() reads the
 * video-list use case from its provider and passes it through newInstance to the constructor,
 * creating a new view model on every call.
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels;

import com.telvilia.mobile.domain.review.domain.usecase.videogallery.LoadVideoListUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReviewVideoGalleryViewModel_Factory implements Factory<ReviewVideoGalleryViewModel> {
  private Provider<LoadVideoListUseCase> loadVideoListUseCaseProvider;

  @Override
  public ReviewVideoGalleryViewModel get() {
    return newInstance(loadVideoListUseCaseProvider.get());
  }

  /**
   * Callable with a use case the caller already holds, bypassing the provider; a null argument is
   * passed on unchecked.
   */
  public static ReviewVideoGalleryViewModel newInstance(LoadVideoListUseCase loadVideoListUseCase) {
    return new ReviewVideoGalleryViewModel(loadVideoListUseCase);
  }
}
