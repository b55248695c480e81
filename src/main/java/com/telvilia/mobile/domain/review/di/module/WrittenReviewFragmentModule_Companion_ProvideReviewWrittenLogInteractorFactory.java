/*
 * Dagger factory for ReviewWrittenLogInteractor. get() takes a ReferrerStore from its provider and
 * hands it to the static provideReviewWrittenLogInteractor. That method calls the
 * WrittenReviewFragmentModule companion and returns the result through Preconditions.d.
 */
package com.telvilia.mobile.domain.review.di.module;

import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewWrittenLogInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WrittenReviewFragmentModule_Companion_ProvideReviewWrittenLogInteractorFactory implements Factory<ReviewWrittenLogInteractor> {
  private Provider<ReferrerStore> storeProvider;

  @Override
  public ReviewWrittenLogInteractor get() {
    return provideReviewWrittenLogInteractor(storeProvider.get());
  }

  /**
   * This method is static, so the interactor can be built from an existing store without a factory
   * instance.
   */
  public static ReviewWrittenLogInteractor provideReviewWrittenLogInteractor(ReferrerStore store) {
    return Preconditions.d(WrittenReviewFragmentModule.Companion.provideReviewWrittenLogInteractor(store));
  }
}
