/*
 * Dagger factory for ReviewGalleryRepositoryImpl. get() pulls a ReviewGalleryRemoteDataSource from
 * sourceProvider and hands it to newInstance, which runs the constructor, so each get() call
 * builds a separate repository.
 */
package com.telvilia.mobile.domain.review.data.repository;

import com.telvilia.mobile.domain.review.data.datasource.ReviewGalleryRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReviewGalleryRepositoryImpl_Factory implements Factory<ReviewGalleryRepositoryImpl> {
  private final Provider<ReviewGalleryRemoteDataSource> sourceProvider;

  public ReviewGalleryRepositoryImpl_Factory(
      Provider<ReviewGalleryRemoteDataSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public ReviewGalleryRepositoryImpl get() {
    // The source is looked up here, not in the factory's constructor, so a Provider that returns a
    // new source per call gives each repository its own.
    return newInstance(sourceProvider.get());
  }

  public static ReviewGalleryRepositoryImpl newInstance(ReviewGalleryRemoteDataSource source) {
    return new ReviewGalleryRepositoryImpl(source);
  }
}
