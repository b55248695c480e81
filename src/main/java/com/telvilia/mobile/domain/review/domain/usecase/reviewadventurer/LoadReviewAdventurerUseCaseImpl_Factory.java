/*
 * Dagger factory for LoadReviewAdventurerUseCaseImpl, whose one dependency is a
 * ReviewAdventurerRepository. The constructor stores the provider without resolving it. get
 * resolves it and passes the result to newInstance, which builds a fresh use case object on each
 * call.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewadventurer;

import com.telvilia.mobile.domain.review.data.repository.ReviewAdventurerRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoadReviewAdventurerUseCaseImpl_Factory implements Factory<LoadReviewAdventurerUseCaseImpl> {
  private final Provider<ReviewAdventurerRepository> repositoryProvider;

  public LoadReviewAdventurerUseCaseImpl_Factory(
      Provider<ReviewAdventurerRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoadReviewAdventurerUseCaseImpl get() {
    // The repository is resolved here rather than in the constructor, so it is requested once per
    // get call.
    return newInstance(repositoryProvider.get());
  }

  public static LoadReviewAdventurerUseCaseImpl newInstance(
      ReviewAdventurerRepository repository) {
    return new LoadReviewAdventurerUseCaseImpl(repository);
  }
}
