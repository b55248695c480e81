/*
 * Creates LoadMediaViewerListUseCaseImpl instances. get() pulls a MediaViewerListRepository and an
 * AutoTranslateReviewRepository from its providers, and newInstance passes them straight to the
 * constructor.
 */
package com.telvilia.mobile.domain.review.domain.usecase.mediaviewer;

import com.telvilia.mobile.common.data.repository.AutoTranslateReviewRepository;
import com.telvilia.mobile.domain.review.data.repository.MediaViewerListRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoadMediaViewerListUseCaseImpl_Factory implements Factory<LoadMediaViewerListUseCaseImpl> {
  private Provider<MediaViewerListRepository> mediaViewerListRepositoryProvider;

  private Provider<AutoTranslateReviewRepository> autoTranslateReviewRepositoryProvider;

  @Override
  public LoadMediaViewerListUseCaseImpl get() {
    // Each get() call resolves both providers again and returns a new use case object. newInstance
    // keeps the same argument order, so callers that build the dependencies themselves get the
    // same wiring.
    return newInstance(mediaViewerListRepositoryProvider.get(), autoTranslateReviewRepositoryProvider.get());
  }

  public static LoadMediaViewerListUseCaseImpl newInstance(
      MediaViewerListRepository mediaViewerListRepository,
      AutoTranslateReviewRepository autoTranslateReviewRepository) {
    return new LoadMediaViewerListUseCaseImpl(mediaViewerListRepository, autoTranslateReviewRepository);
  }
}
