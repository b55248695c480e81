/*
 * Supplies a ReviewBestLogInteractor by taking a ReferrerStore from its provider and handing it to
 * BestReviewSingletonModule.Companion, then passing the result through Preconditions.d. The scope
 * metadata records the singleton scope.
 */
package com.telvilia.mobile.domain.review.di.module;

import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewBestLogInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class BestReviewSingletonModule_Companion_ProvideReviewBestLogInteractorFactory implements Factory<ReviewBestLogInteractor> {
  private Provider<ReferrerStore> referrerStoreProvider;

  @Override
  public ReviewBestLogInteractor get() {
    // Reads the ReferrerStore from the provider on every call and forwards it to the static
    // method, which can also be called directly with a store.
    return provideReviewBestLogInteractor(referrerStoreProvider.get());
  }

  public static ReviewBestLogInteractor provideReviewBestLogInteractor(ReferrerStore referrerStore) {
    return Preconditions.d(BestReviewSingletonModule.Companion.provideReviewBestLogInteractor(referrerStore));
  }
}
