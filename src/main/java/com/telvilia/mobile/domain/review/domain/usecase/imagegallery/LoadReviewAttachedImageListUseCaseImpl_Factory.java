/*
 * Creates LoadReviewAttachedImageListUseCaseImpl instances for Dagger's Factory contract. get()
 * reads a ReviewGalleryRepository, a ReviewImageGalleryLogger and an AutoTranslateReviewRepository
 * from its three providers and passes them to newInstance, which only calls the constructor. Code
 * that already holds the three dependencies can call newInstance directly.
 */
package com.telvilia.mobile.domain.review.domain.usecase.imagegallery;

import com.telvilia.mobile.common.data.repository.AutoTranslateReviewRepository;
import com.telvilia.mobile.domain.review.data.repository.ReviewGalleryRepository;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewImageGalleryLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoadReviewAttachedImageListUseCaseImpl_Factory implements Factory<LoadReviewAttachedImageListUseCaseImpl> {
  private Provider<ReviewGalleryRepository> reviewGalleryRepositoryProvider;

  private Provider<ReviewImageGalleryLogger> reviewImageGalleryLoggerProvider;

  private Provider<AutoTranslateReviewRepository> autoTranslateReviewRepositoryProvider;

  @Override
  public LoadReviewAttachedImageListUseCaseImpl get() {
    // Each get() call asks every provider again, in constructor-argument order. Whether the
    // repositories and logger are shared between use case instances depends on how those providers
    // are bound.
    return newInstance(reviewGalleryRepositoryProvider.get(), reviewImageGalleryLoggerProvider.get(), autoTranslateReviewRepositoryProvider.get());
  }

  public static LoadReviewAttachedImageListUseCaseImpl newInstance(
      ReviewGalleryRepository reviewGalleryRepository,
      ReviewImageGalleryLogger reviewImageGalleryLogger,
      AutoTranslateReviewRepository autoTranslateReviewRepository) {
    return new LoadReviewAttachedImageListUseCaseImpl(reviewGalleryRepository, reviewImageGalleryLogger, autoTranslateReviewRepository);
  }
}
