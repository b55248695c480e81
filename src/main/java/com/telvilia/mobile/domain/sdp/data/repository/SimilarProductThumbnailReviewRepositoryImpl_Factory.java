/*
 * Produces SimilarProductThumbnailReviewRepositoryImpl instances. get() draws a
 * SimilarProductThumbnailReviewDataSource from its provider and passes it to newInstance, which
 * calls the single-argument constructor.
 */
package com.telvilia.mobile.domain.sdp.data.repository;

import com.telvilia.mobile.domain.sdp.data.datasource.SimilarProductThumbnailReviewDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SimilarProductThumbnailReviewRepositoryImpl_Factory implements Factory<SimilarProductThumbnailReviewRepositoryImpl> {
  private Provider<SimilarProductThumbnailReviewDataSource> sourceProvider;

  @Override
  public SimilarProductThumbnailReviewRepositoryImpl get() {
    // The provider is queried on every call, so both the repository and the data source the
    // provider returns are resolved afresh each time.
    return newInstance(sourceProvider.get());
  }

  /**
   * Usable directly with an existing data source when no provider is involved.
   */
  public static SimilarProductThumbnailReviewRepositoryImpl newInstance(
      SimilarProductThumbnailReviewDataSource source) {
    return new SimilarProductThumbnailReviewRepositoryImpl(source);
  }
}
