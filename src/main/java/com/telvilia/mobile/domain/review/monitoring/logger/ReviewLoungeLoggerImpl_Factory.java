/*
 * Dagger factory for ReviewLoungeLoggerImpl. get pulls a ReviewLoungeLogInteractor from
 * interactorProvider and passes it to the static newInstance, which calls the constructor.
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
public final class ReviewLoungeLoggerImpl_Factory implements Factory<ReviewLoungeLoggerImpl> {
  private Provider<ReviewLoungeLogInteractor> interactorProvider;

  public static ReviewLoungeLoggerImpl newInstance(ReviewLoungeLogInteractor interactor) {
    return new ReviewLoungeLoggerImpl(interactor);
  }

  @Override
  public ReviewLoungeLoggerImpl get() {
    // Builds a new instance on every call.
    return newInstance(interactorProvider.get());
  }
}
