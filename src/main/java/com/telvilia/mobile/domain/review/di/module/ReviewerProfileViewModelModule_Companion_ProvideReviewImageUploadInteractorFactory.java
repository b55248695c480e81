/*
 * Dagger factory for the review image upload interactor, which depends on a
 * ReviewImageUploadRequest. get() resolves the request through its provider and passes it to the
 * static provideReviewImageUploadInteractor. That method calls the ReviewerProfileViewModelModule
 * companion and returns the result through Preconditions.d.
 */
package com.telvilia.mobile.domain.review.di.module;

import com.telvilia.mobile.domain.review.data.legacy.interactor.ReviewImageUploadInteractor;
import com.telvilia.mobile.domain.review.data.legacy.interactor.ReviewImageUploadRequest;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReviewerProfileViewModelModule_Companion_ProvideReviewImageUploadInteractorFactory implements Factory<ReviewImageUploadInteractor> {
  private Provider<ReviewImageUploadRequest> requestProvider;

  @Override
  public ReviewImageUploadInteractor get() {
    return provideReviewImageUploadInteractor(requestProvider.get());
  }

  /**
   * This method is static, so code that already holds a request can build an interactor without a
   * factory instance.
   */
  public static ReviewImageUploadInteractor provideReviewImageUploadInteractor(
      ReviewImageUploadRequest request) {
    return Preconditions.d(ReviewerProfileViewModelModule.Companion.provideReviewImageUploadInteractor(request));
  }
}
