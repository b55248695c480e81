/*
 * Builds the ReviewImageGalleryLogInteractor for Dagger. It passes a ReferrerStore to
 * ReviewSingletonModule.Companion.provideReviewImageGalleryLogInteractor and passes the result
 * through Preconditions.d.
 */
package com.telvilia.mobile.domain.review.di.module;

import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewImageGalleryLogInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The binding is recorded as javax.inject.Singleton scoped, yet nothing in this class stores the
 * built interactor.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReviewSingletonModule_Companion_ProvideReviewImageGalleryLogInteractorFactory implements Factory<ReviewImageGalleryLogInteractor> {
  private Provider<ReferrerStore> provider;

  // Fetches the ReferrerStore and builds through the static method on each call.
  @Override
  public ReviewImageGalleryLogInteractor get() {
    return provideReviewImageGalleryLogInteractor(provider.get());
  }

  // Usable directly by callers that already hold a ReferrerStore.
  public static ReviewImageGalleryLogInteractor provideReviewImageGalleryLogInteractor(
      ReferrerStore referrerStore) {
    return Preconditions.d(ReviewSingletonModule.Companion.provideReviewImageGalleryLogInteractor(referrerStore));
  }
}
