/*
 * Creates LoadMediaViewerGalleryUseCaseImpl instances. get() takes a ReviewGalleryRepository and
 * an AutoTranslateReviewRepository from its providers and forwards them to newInstance, which
 * calls the two-argument constructor.
 */
package com.telvilia.mobile.domain.review.domain.usecase.mediaviewer;

import com.telvilia.mobile.common.data.repository.AutoTranslateReviewRepository;
import com.telvilia.mobile.domain.review.data.repository.ReviewGalleryRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoadMediaViewerGalleryUseCaseImpl_Factory implements Factory<LoadMediaViewerGalleryUseCaseImpl> {
  private Provider<ReviewGalleryRepository> reviewGalleryRepositoryProvider;

  private Provider<AutoTranslateReviewRepository> autoTranslateReviewRepositoryProvider;

  @Override
  public LoadMediaViewerGalleryUseCaseImpl get() {
    // A new use case is built on every get() call. The argument order must match the constructor:
    // gallery repository first, translation repository second.
    return newInstance(reviewGalleryRepositoryProvider.get(), autoTranslateReviewRepositoryProvider.get());
  }

  public static LoadMediaViewerGalleryUseCaseImpl newInstance(
      ReviewGalleryRepository reviewGalleryRepository,
      AutoTranslateReviewRepository autoTranslateReviewRepository) {
    return new LoadMediaViewerGalleryUseCaseImpl(reviewGalleryRepository, autoTranslateReviewRepository);
  }
}
