/*
 * Builds LoadVideoListUseCaseImpl for Dagger from two dependencies. get() pulls a
 * ReviewGalleryRepository and an AutoTranslateReviewRepository from their providers and passes
 * both to newInstance, which calls the two-argument constructor.
 */
package com.telvilia.mobile.domain.review.domain.usecase.videogallery;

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
public final class LoadVideoListUseCaseImpl_Factory implements Factory<LoadVideoListUseCaseImpl> {
  private Provider<ReviewGalleryRepository> reviewGalleryRepositoryProvider;

  private Provider<AutoTranslateReviewRepository> autoTranslateReviewRepositoryProvider;

  @Override
  public LoadVideoListUseCaseImpl get() {
    // Both providers are queried on every call, the gallery repository first and then the
    // translation repository, because Java evaluates arguments left to right. This order matches
    // newInstance's parameter order.
    return newInstance(reviewGalleryRepositoryProvider.get(), autoTranslateReviewRepositoryProvider.get());
  }

  public static LoadVideoListUseCaseImpl newInstance(
      ReviewGalleryRepository reviewGalleryRepository,
      AutoTranslateReviewRepository autoTranslateReviewRepository) {
    return new LoadVideoListUseCaseImpl(reviewGalleryRepository, autoTranslateReviewRepository);
  }
}
