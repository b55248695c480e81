/*
 * Supplies a ReviewWriteLogInteractor built from two dependencies, a ReferrerStore and a
 * ReviewTimeProvider. get() reads both from their providers and hands them to the static provide
 * method. That method delegates construction to ReviewSingletonModule.Companion and passes the
 * result through Preconditions.d. The scope metadata names Singleton, so the component keeps one
 * instance.
 */
package com.telvilia.mobile.domain.review.di.module;

import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewWriteLogInteractor;
import com.telvilia.mobile.domain.review.util.ReviewTimeProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ReviewSingletonModule_Companion_ProvideReviewWriteLogInteractorFactory implements Factory<ReviewWriteLogInteractor> {
  private Provider<ReferrerStore> referrerStoreProvider;

  private Provider<ReviewTimeProvider> reviewTimeProviderProvider;

  @Override
  public ReviewWriteLogInteractor get() {
    // Both providers are queried on each call, ReferrerStore first and then ReviewTimeProvider, in
    // the same order as the static method's parameters.
    return provideReviewWriteLogInteractor(referrerStoreProvider.get(), reviewTimeProviderProvider.get());
  }

  public static ReviewWriteLogInteractor provideReviewWriteLogInteractor(
      ReferrerStore referrerStore, ReviewTimeProvider reviewTimeProvider) {
    return Preconditions.d(ReviewSingletonModule.Companion.provideReviewWriteLogInteractor(referrerStore, reviewTimeProvider));
  }
}
