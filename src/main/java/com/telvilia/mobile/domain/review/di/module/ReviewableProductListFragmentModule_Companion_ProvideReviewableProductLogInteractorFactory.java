/*
 * Supplies a ReviewableProductLogInteractor for the reviewable product list fragment. get() reads
 * a ReferrerStore from its provider and passes it to the static provide method. That method
 * delegates to ReviewableProductListFragmentModule.Companion and passes the result through
 * Preconditions.d. The scope metadata is empty, so this factory shares no instance.
 */
package com.telvilia.mobile.domain.review.di.module;

import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewableProductLogInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReviewableProductListFragmentModule_Companion_ProvideReviewableProductLogInteractorFactory implements Factory<ReviewableProductLogInteractor> {
  private Provider<ReferrerStore> referrerStoreProvider;

  @Override
  public ReviewableProductLogInteractor get() {
    return provideReviewableProductLogInteractor(referrerStoreProvider.get());
  }

  /**
   * Static, so a caller that already holds a ReferrerStore can build the interactor directly. A
   * new ReferrerStore lookup happens on each get() call.
   */
  public static ReviewableProductLogInteractor provideReviewableProductLogInteractor(
      ReferrerStore referrerStore) {
    return Preconditions.d(ReviewableProductListFragmentModule.Companion.provideReviewableProductLogInteractor(referrerStore));
  }
}
