/*
 * Builds SubscribeWrittenReviewListUseCaseImpl for Dagger: get() takes a WrittenReviewRepository
 * from repositoryProvider and passes it to newInstance. LoadWrittenReviewListUseCaseImpl_Factory
 * requests the same repository type.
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
public final class SubscribeWrittenReviewListUseCaseImpl_Factory implements Factory<SubscribeWrittenReviewListUseCaseImpl> {
  private Provider<WrittenReviewRepository> repositoryProvider;

  @Override
  public SubscribeWrittenReviewListUseCaseImpl get() {
    // A new use case is constructed on every call rather than reused, and the provider is asked
    // for a repository each time.
    return newInstance(repositoryProvider.get());
  }

  public static SubscribeWrittenReviewListUseCaseImpl newInstance(WrittenReviewRepository repository) {
    return new SubscribeWrittenReviewListUseCaseImpl(repository);
  }
}
