/*
 * Dagger factory for GetThumbnailReviewUseCaseImpl. get() takes the ThumbnailReviewRepository from
 * its provider and hands it to newInstance, the single construction path.
 */
package com.telvilia.mobile.domain.sdp.domain;

import com.telvilia.mobile.domain.sdp.data.repository.ThumbnailReviewRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetThumbnailReviewUseCaseImpl_Factory implements Factory<GetThumbnailReviewUseCaseImpl> {
  private Provider<ThumbnailReviewRepository> repositoryProvider;

  @Override
  public GetThumbnailReviewUseCaseImpl get() {
    // The factory keeps no instance, so every get() returns a newly built use case.
    return newInstance(repositoryProvider.get());
  }

  public static GetThumbnailReviewUseCaseImpl newInstance(ThumbnailReviewRepository repository) {
    return new GetThumbnailReviewUseCaseImpl(repository);
  }
}
