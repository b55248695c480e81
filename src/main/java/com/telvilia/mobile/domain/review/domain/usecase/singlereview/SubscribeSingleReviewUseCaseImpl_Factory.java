/*
 * Builds SubscribeSingleReviewUseCaseImpl for Dagger: get() obtains a SingleReviewRepository from
 * repositoryProvider and hands it to newInstance, which calls the constructor.
 */
package com.telvilia.mobile.domain.review.domain.usecase.singlereview;

import com.telvilia.mobile.domain.review.data.repository.SingleReviewRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscribeSingleReviewUseCaseImpl_Factory implements Factory<SubscribeSingleReviewUseCaseImpl> {
  private Provider<SingleReviewRepository> repositoryProvider;

  @Override
  public SubscribeSingleReviewUseCaseImpl get() {
    // Nothing is cached: each get() constructs a new use case around whatever repository the
    // provider returns at that moment.
    return newInstance(repositoryProvider.get());
  }

  public static SubscribeSingleReviewUseCaseImpl newInstance(SingleReviewRepository repository) {
    return new SubscribeSingleReviewUseCaseImpl(repository);
  }
}
