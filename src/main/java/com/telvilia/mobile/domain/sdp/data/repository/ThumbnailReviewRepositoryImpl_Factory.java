/*
 * Builds ThumbnailReviewRepositoryImpl objects from a ThumbnailReviewDataSource taken from its
 * provider. newInstance holds the constructor call so that it can also be used without a provider.
 */
package com.telvilia.mobile.domain.sdp.data.repository;

import com.telvilia.mobile.domain.sdp.data.datasource.ThumbnailReviewDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ThumbnailReviewRepositoryImpl_Factory implements Factory<ThumbnailReviewRepositoryImpl> {
  private Provider<ThumbnailReviewDataSource> sourceProvider;

  @Override
  public ThumbnailReviewRepositoryImpl get() {
    // Each call creates a new repository; no instance is reused.
    return newInstance(sourceProvider.get());
  }

  public static ThumbnailReviewRepositoryImpl newInstance(ThumbnailReviewDataSource source) {
    return new ThumbnailReviewRepositoryImpl(source);
  }
}
