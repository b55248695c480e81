/*
 * Dagger factory that builds GetAutoTranslateReviewUseCaseImpl: get() pulls an
 * AutoTranslateReviewRepository from its provider and passes it to newInstance(), which calls the
 * constructor.
 */
package com.telvilia.mobile.domain.sdp.domain;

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
  /**
   * get() reads this provider on every call, and each call wraps the returned repository in a new
   * use case.
   */
  private Provider<AutoTranslateReviewRepository> repositoryProvider;

  @Override
  public GetAutoTranslateReviewUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetAutoTranslateReviewUseCaseImpl newInstance(
      AutoTranslateReviewRepository repository) {
    return new GetAutoTranslateReviewUseCaseImpl(repository);
  }
}
