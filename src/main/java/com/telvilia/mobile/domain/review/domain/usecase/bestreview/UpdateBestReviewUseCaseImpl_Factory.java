/*
 * Supplies UpdateBestReviewUseCaseImpl to Dagger: get() resolves the stored BestReviewRepository
 * provider and newInstance passes the repository to the constructor.
 */
package com.telvilia.mobile.domain.review.domain.usecase.bestreview;

import com.telvilia.mobile.domain.review.data.repository.BestReviewRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateBestReviewUseCaseImpl_Factory implements Factory<UpdateBestReviewUseCaseImpl> {
  private final Provider<BestReviewRepository> repositoryProvider;

  public UpdateBestReviewUseCaseImpl_Factory(Provider<BestReviewRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateBestReviewUseCaseImpl get() {
    // The repository is fetched again on each get(), so a fresh use case results every time.
    return newInstance(repositoryProvider.get());
  }

  public static UpdateBestReviewUseCaseImpl newInstance(BestReviewRepository repository) {
    return new UpdateBestReviewUseCaseImpl(repository);
  }
}
