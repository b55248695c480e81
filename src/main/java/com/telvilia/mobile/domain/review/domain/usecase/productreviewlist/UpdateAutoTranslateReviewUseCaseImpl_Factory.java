/*
 * Supplies UpdateAutoTranslateReviewUseCaseImpl instances to Dagger: get() pulls an
 * AutoTranslateReviewRepository from the held provider and passes it to newInstance, which calls
 * the constructor, so each get() returns a distinct use case object.
 */
package com.telvilia.mobile.domain.review.domain.usecase.productreviewlist;

import com.telvilia.mobile.common.data.repository.AutoTranslateReviewRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateAutoTranslateReviewUseCaseImpl_Factory implements Factory<UpdateAutoTranslateReviewUseCaseImpl> {
  /**
   * Read only in get(), so the repository is resolved lazily for each requested instance.
   */
  private final Provider<AutoTranslateReviewRepository> repositoryProvider;

  public UpdateAutoTranslateReviewUseCaseImpl_Factory(
      Provider<AutoTranslateReviewRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateAutoTranslateReviewUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static, so the use case can be built from an explicit repository without a provider.
   */
  public static UpdateAutoTranslateReviewUseCaseImpl newInstance(
      AutoTranslateReviewRepository repository) {
    return new UpdateAutoTranslateReviewUseCaseImpl(repository);
  }
}
