/*
 * Supplies the review lounge log interactor. get takes a ReferrerStore from its provider and
 * passes it to the companion method, which here is named createReviewLoungeLogInteractor rather
 * than provide.
 */
package com.telvilia.mobile.domain.review.di.module;

import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewLoungeLogInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The singleton scope is recorded so the component can cache one instance, but the factory itself
 * calls the module method each time get runs.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ReviewLoungeModule_Companion_ProvideReviewLoungeLogInteractorFactory implements Factory<ReviewLoungeLogInteractor> {
  private Provider<ReferrerStore> referrerStoreProvider;

  @Override
  public ReviewLoungeLogInteractor get() {
    return provideReviewLoungeLogInteractor(referrerStoreProvider.get());
  }

  public static ReviewLoungeLogInteractor provideReviewLoungeLogInteractor(
      ReferrerStore referrerStore) {
    return Preconditions.d(ReviewLoungeModule.Companion.createReviewLoungeLogInteractor(referrerStore));
  }
}
