/*
 * Creates GetAutoTranslateReviewUseCaseImpl instances, wiring in the AutoTranslateReviewRepository
 * that several other review factories here also request.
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
public final class GetAutoTranslateReviewUseCaseImpl_Factory implements Factory<GetAutoTranslateReviewUseCaseImpl> {
  private Provider<AutoTranslateReviewRepository> autoTranslateReviewRepositoryProvider;

  @Override
  public GetAutoTranslateReviewUseCaseImpl get() {
    // Every get() call builds a new use case object around whatever repository the provider
    // returns at that moment.
    return newInstance(autoTranslateReviewRepositoryProvider.get());
  }

  public static GetAutoTranslateReviewUseCaseImpl newInstance(
      AutoTranslateReviewRepository autoTranslateReviewRepository) {
    return new GetAutoTranslateReviewUseCaseImpl(autoTranslateReviewRepository);
  }
}
