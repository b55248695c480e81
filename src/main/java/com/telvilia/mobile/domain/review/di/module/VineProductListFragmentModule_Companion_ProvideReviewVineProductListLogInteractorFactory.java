/*
 * Dagger factory for the vine product list log interactor. get() takes a ReferrerStore from its
 * provider and passes it to the static provideReviewVineProductListLogInteractor. That method
 * calls the VineProductListFragmentModule companion and returns the result through
 * Preconditions.d.
 */
package com.telvilia.mobile.domain.review.di.module;

import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewVineProductListLogInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope name is recorded, and this factory keeps no instance, so each get() call runs the
 * module method again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VineProductListFragmentModule_Companion_ProvideReviewVineProductListLogInteractorFactory implements Factory<ReviewVineProductListLogInteractor> {
  private Provider<ReferrerStore> storeProvider;

  @Override
  public ReviewVineProductListLogInteractor get() {
    return provideReviewVineProductListLogInteractor(storeProvider.get());
  }

  public static ReviewVineProductListLogInteractor provideReviewVineProductListLogInteractor(
      ReferrerStore store) {
    return Preconditions.d(VineProductListFragmentModule.Companion.provideReviewVineProductListLogInteractor(store));
  }
}
