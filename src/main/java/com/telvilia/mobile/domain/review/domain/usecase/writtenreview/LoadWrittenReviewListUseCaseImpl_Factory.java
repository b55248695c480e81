/*
 * Builds LoadWrittenReviewListUseCaseImpl for Dagger: get() draws a WrittenReviewRepository from
 * repositoryProvider and passes it through newInstance into the constructor.
 */
package com.telvilia.mobile.domain.review.domain.usecase.writtenreview;

import com.telvilia.mobile.domain.review.data.repository.WrittenReviewRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoadWrittenReviewListUseCaseImpl_Factory implements Factory<LoadWrittenReviewListUseCaseImpl> {
  private Provider<WrittenReviewRepository> repositoryProvider;

  @Override
  public LoadWrittenReviewListUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static, so the use case can be built straight from a repository, without a factory instance or
   * provider.
   */
  public static LoadWrittenReviewListUseCaseImpl newInstance(WrittenReviewRepository repository) {
    return new LoadWrittenReviewListUseCaseImpl(repository);
  }
}
