/*
 * Builds WrittenReviewRepositoryImpl objects: get() obtains a WrittenReviewDataSource from
 * sourceProvider and hands it to newInstance, which constructs the repository.
 */
package com.telvilia.mobile.domain.review.data.repository;

import com.telvilia.mobile.domain.review.data.datasource.WrittenReviewDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WrittenReviewRepositoryImpl_Factory implements Factory<WrittenReviewRepositoryImpl> {
  private Provider<WrittenReviewDataSource> sourceProvider;

  @Override
  public WrittenReviewRepositoryImpl get() {
    // A new repository is built on every call, and the provider is queried each time rather than
    // once.
    return newInstance(sourceProvider.get());
  }

  public static WrittenReviewRepositoryImpl newInstance(WrittenReviewDataSource source) {
    return new WrittenReviewRepositoryImpl(source);
  }
}
