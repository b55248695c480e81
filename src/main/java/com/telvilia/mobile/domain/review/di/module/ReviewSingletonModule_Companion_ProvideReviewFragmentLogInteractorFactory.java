/*
 * Builds the ReviewFragmentLogInteractor for Dagger. It passes a ReferrerStore to
 * ReviewSingletonModule.Companion.provideReviewFragmentLogInteractor and passes the result through
 * Preconditions.d.
 */
package com.telvilia.mobile.domain.review.di.module;

import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewFragmentLogInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope metadata records javax.inject.Singleton for this binding. get() itself keeps no
 * instance and builds a new one on each call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReviewSingletonModule_Companion_ProvideReviewFragmentLogInteractorFactory implements Factory<ReviewFragmentLogInteractor> {
  // ReferrerStore source, read on every get().
  private Provider<ReferrerStore> provider;

  @Override
  public ReviewFragmentLogInteractor get() {
    return provideReviewFragmentLogInteractor(provider.get());
  }

  // Static form that takes the ReferrerStore directly, so no factory instance is needed.
  public static ReviewFragmentLogInteractor provideReviewFragmentLogInteractor(
      ReferrerStore referrerStore) {
    return Preconditions.d(ReviewSingletonModule.Companion.provideReviewFragmentLogInteractor(referrerStore));
  }
}
