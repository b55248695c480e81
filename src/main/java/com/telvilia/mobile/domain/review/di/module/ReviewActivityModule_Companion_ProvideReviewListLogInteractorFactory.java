/*
 * Supplies a ReviewListLogInteractor built from a ReferrerStore and a PriceInformationDetector,
 * each taken from its own provider, by delegating to ReviewActivityModule.Companion and passing
 * the result through Preconditions.d. No scope is recorded in its metadata.
 */
package com.telvilia.mobile.domain.review.di.module;

import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewListLogInteractor;
import com.telvilia.mobile.domain.review.util.PriceInformationDetector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReviewActivityModule_Companion_ProvideReviewListLogInteractorFactory implements Factory<ReviewListLogInteractor> {
  private Provider<ReferrerStore> storeProvider;

  private Provider<PriceInformationDetector> detectorProvider;

  @Override
  public ReviewListLogInteractor get() {
    // Reads the store and then the detector on each call, matching the parameter order of the
    // static method.
    return provideReviewListLogInteractor(storeProvider.get(), detectorProvider.get());
  }

  public static ReviewListLogInteractor provideReviewListLogInteractor(ReferrerStore store,
      PriceInformationDetector detector) {
    return Preconditions.d(ReviewActivityModule.Companion.provideReviewListLogInteractor(store, detector));
  }
}
