/*
 * Singleton-scoped Dagger factory for the reviewer rank log interactor. get() takes a
 * ReferrerStore from its provider and passes it to the static provideReviewerRankLogInteractor,
 * which returns the module's result through Preconditions.d.
 */
package com.telvilia.mobile.domain.review.di.module;

import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewerRankLogInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ReviewerRankSingletonModule_Companion_ProvideReviewerRankLogInteractorFactory implements Factory<ReviewerRankLogInteractor> {
  private Provider<ReferrerStore> storeProvider;

  @Override
  public ReviewerRankLogInteractor get() {
    return provideReviewerRankLogInteractor(storeProvider.get());
  }

  public static ReviewerRankLogInteractor provideReviewerRankLogInteractor(
      ReferrerStore store) {
    // The companion method here is named createReviewerRankLogInteractor, not provide. A rename on
    // the module side must be reflected in this call.
    return Preconditions.d(ReviewerRankSingletonModule.Companion.createReviewerRankLogInteractor(store));
  }
}
