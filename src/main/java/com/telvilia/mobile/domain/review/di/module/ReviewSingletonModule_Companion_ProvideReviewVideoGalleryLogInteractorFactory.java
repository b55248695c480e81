/*
 * Supplies a ReviewVideoGalleryLogInteractor to the Dagger graph. get() reads a ReferrerStore from
 * its provider and passes it to the static provide method. That method builds the interactor
 * through ReviewSingletonModule.Companion and passes the result through Preconditions.d. The scope
 * metadata names Singleton, so keeping a single instance is left to the component that owns this
 * binding.
 */
package com.telvilia.mobile.domain.review.di.module;

import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewVideoGalleryLogInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ReviewSingletonModule_Companion_ProvideReviewVideoGalleryLogInteractorFactory implements Factory<ReviewVideoGalleryLogInteractor> {
  private Provider<ReferrerStore> referrerStoreProvider;

  @Override
  public ReviewVideoGalleryLogInteractor get() {
    return provideReviewVideoGalleryLogInteractor(referrerStoreProvider.get());
  }

  /**
   * Static, so other factories can build the interactor from a ReferrerStore they already hold
   * without going through a Provider.
   */
  public static ReviewVideoGalleryLogInteractor provideReviewVideoGalleryLogInteractor(
      ReferrerStore referrerStore) {
    return Preconditions.d(ReviewSingletonModule.Companion.provideReviewVideoGalleryLogInteractor(referrerStore));
  }
}
