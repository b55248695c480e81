/*
 * Supplies the review alarm-history log interactor to the dependency graph. get pulls a
 * ReferrerStore from its provider and hands it to the companion module method. The static method
 * builds the same object from a ReferrerStore passed in directly, with no provider involved.
 */
package com.telvilia.mobile.domain.review.di.module;

import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewAlarmHistoryLogInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The singleton scope is recorded only as metadata for the component, and get itself calls the
 * module method each time it runs.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ReviewAlarmHistorySingletonModule_Companion_ProvideReviewAlarmHistoryLogInteractorFactory implements Factory<ReviewAlarmHistoryLogInteractor> {
  private Provider<ReferrerStore> referrerStoreProvider;

  @Override
  public ReviewAlarmHistoryLogInteractor get() {
    return provideReviewAlarmHistoryLogInteractor(referrerStoreProvider.get());
  }

  public static ReviewAlarmHistoryLogInteractor provideReviewAlarmHistoryLogInteractor(
      ReferrerStore referrerStore) {
    return Preconditions.d(ReviewAlarmHistorySingletonModule.Companion.provideReviewAlarmHistoryLogInteractor(referrerStore));
  }
}
