/*
 * Dagger factory for ReviewerProfileLoggerImpl. get() pulls a ReviewFragmentLogInteractor and a
 * ReviewerProfileLogInteractor from its providers and passes them, in that order, to
 * createInstance. createInstance calls the constructor, so each get() builds a new instance.
 */
package com.telvilia.mobile.domain.review.monitoring.logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReviewerProfileLoggerImpl_Factory implements Factory<ReviewerProfileLoggerImpl> {
  private Provider<ReviewFragmentLogInteractor> fragmentLogInteractorProvider;

  private Provider<ReviewerProfileLogInteractor> logInteractorProvider;

  @Override
  public ReviewerProfileLoggerImpl get() {
    return createInstance(fragmentLogInteractorProvider.get(), logInteractorProvider.get());
  }

  public static ReviewerProfileLoggerImpl createInstance(
      ReviewFragmentLogInteractor fragmentLogInteractorProvider,
      ReviewerProfileLogInteractor logInteractorProvider) {
    return new ReviewerProfileLoggerImpl(fragmentLogInteractorProvider, logInteractorProvider);
  }
}
