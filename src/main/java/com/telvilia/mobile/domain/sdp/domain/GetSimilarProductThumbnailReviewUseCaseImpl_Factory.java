/*
 * Dagger factory for GetSimilarProductThumbnailReviewUseCaseImpl. get() resolves the
 * SimilarProductThumbnailReviewRepository from its provider and hands it to newInstance, which
 * calls the constructor.
 */
package com.telvilia.mobile.domain.sdp.domain;

import com.telvilia.mobile.domain.sdp.data.repository.SimilarProductThumbnailReviewRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetSimilarProductThumbnailReviewUseCaseImpl_Factory implements Factory<GetSimilarProductThumbnailReviewUseCaseImpl> {
  private Provider<SimilarProductThumbnailReviewRepository> repositoryProvider;

  @Override
  public GetSimilarProductThumbnailReviewUseCaseImpl get() {
    // The provider is asked again on every call, and a fresh use case comes back each time.
    return newInstance(repositoryProvider.get());
  }

  /**
   * Usable directly by code that already holds the repository, bypassing the provider.
   */
  public static GetSimilarProductThumbnailReviewUseCaseImpl newInstance(
      SimilarProductThumbnailReviewRepository repository) {
    return new GetSimilarProductThumbnailReviewUseCaseImpl(repository);
  }
}
