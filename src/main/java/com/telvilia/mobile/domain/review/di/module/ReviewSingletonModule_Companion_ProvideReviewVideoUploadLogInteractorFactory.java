/*
 * Supplies a ReviewVideoUploadLogInteractor to the Dagger graph. get() reads a ReferrerStore from
 * its provider and passes it to the static provide method. That method builds the interactor
 * through ReviewSingletonModule.Companion and passes the result through Preconditions.d. The
 * Singleton scope metadata leaves instance reuse to the owning component.
 */
package com.telvilia.mobile.domain.review.di.module;

import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewVideoUploadLogInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ReviewSingletonModule_Companion_ProvideReviewVideoUploadLogInteractorFactory implements Factory<ReviewVideoUploadLogInteractor> {
  private Provider<ReferrerStore> referrerStoreProvider;

  @Override
  public ReviewVideoUploadLogInteractor get() {
    return provideReviewVideoUploadLogInteractor(referrerStoreProvider.get());
  }

  /**
   * Static, so a caller that already holds a ReferrerStore can build the interactor without a
   * Provider.
   */
  public static ReviewVideoUploadLogInteractor provideReviewVideoUploadLogInteractor(
      ReferrerStore referrerStore) {
    return Preconditions.d(ReviewSingletonModule.Companion.provideReviewVideoUploadLogInteractor(referrerStore));
  }
}
