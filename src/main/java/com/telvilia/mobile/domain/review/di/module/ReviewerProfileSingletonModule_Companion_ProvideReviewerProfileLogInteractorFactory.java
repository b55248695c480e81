/*
 * Singleton-scoped Dagger factory for the reviewer profile log interactor. get() asks its provider
 * for a ReferrerStore and hands it to the static provideReviewerProfileLogInteractor. That method
 * calls the ReviewerProfileSingletonModule companion and returns the value through
 * Preconditions.d.
 */
package com.telvilia.mobile.domain.review.di.module;

import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewerProfileLogInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope string records the Singleton scope as metadata. The factory holds no instance itself,
 * so each direct get() call creates anew.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ReviewerProfileSingletonModule_Companion_ProvideReviewerProfileLogInteractorFactory implements Factory<ReviewerProfileLogInteractor> {
  private Provider<ReferrerStore> storeProvider;

  @Override
  public ReviewerProfileLogInteractor get() {
    return provideReviewerProfileLogInteractor(storeProvider.get());
  }

  public static ReviewerProfileLogInteractor provideReviewerProfileLogInteractor(
      ReferrerStore store) {
    return Preconditions.d(ReviewerProfileSingletonModule.Companion.provideReviewerProfileLogInteractor(store));
  }
}
