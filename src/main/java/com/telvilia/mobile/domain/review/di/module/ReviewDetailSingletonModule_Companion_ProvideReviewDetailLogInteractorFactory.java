/*
 * Supplies the review detail log interactor. get takes a ReferrerStore from its provider and
 * passes it to the companion module method, and the static method exposes that method for direct
 * use.
 */
package com.telvilia.mobile.domain.review.di.module;

import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewDetailLogInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unlike the alarm-history and lounge factories, no scope is recorded here, so no singleton
 * caching is implied.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReviewDetailSingletonModule_Companion_ProvideReviewDetailLogInteractorFactory implements Factory<ReviewDetailLogInteractor> {
  private Provider<ReferrerStore> referrerStoreProvider;

  @Override
  public ReviewDetailLogInteractor get() {
    return provideReviewDetailLogInteractor(referrerStoreProvider.get());
  }

  public static ReviewDetailLogInteractor provideReviewDetailLogInteractor(
      ReferrerStore referrerStore) {
    return Preconditions.d(ReviewDetailSingletonModule.Companion.provideReviewDetailLogInteractor(referrerStore));
  }
}
