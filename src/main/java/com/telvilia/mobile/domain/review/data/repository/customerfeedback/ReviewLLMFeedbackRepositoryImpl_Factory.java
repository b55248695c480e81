/*
 * Creates ReviewLLMFeedbackRepositoryImpl objects: get() takes a ReviewLLMFeedbackRemoteDataSource
 * from sourceProvider and forwards it to newInstance.
 */
package com.telvilia.mobile.domain.review.data.repository.customerfeedback;

import com.telvilia.mobile.domain.review.data.datasource.customerfeedback.ReviewLLMFeedbackRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReviewLLMFeedbackRepositoryImpl_Factory implements Factory<ReviewLLMFeedbackRepositoryImpl> {
  private Provider<ReviewLLMFeedbackRemoteDataSource> sourceProvider;

  @Override
  public ReviewLLMFeedbackRepositoryImpl get() {
    return newInstance(sourceProvider.get());
  }

  /**
   * The only path to the constructor here. Because it is static, a repository can also be built
   * directly from a data source, with a new instance on each call.
   */
  public static ReviewLLMFeedbackRepositoryImpl newInstance(
      ReviewLLMFeedbackRemoteDataSource source) {
    return new ReviewLLMFeedbackRepositoryImpl(source);
  }
}
