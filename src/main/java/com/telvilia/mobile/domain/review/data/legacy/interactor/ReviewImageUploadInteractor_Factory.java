/*
 * Dagger factory for ReviewImageUploadInteractor. Each call to get pulls a
 * ReviewImageUploadRequest from the provider and passes it to newInstance, which calls the
 * constructor.
 */
package com.telvilia.mobile.domain.review.data.legacy.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReviewImageUploadInteractor_Factory implements Factory<ReviewImageUploadInteractor> {
  private Provider<ReviewImageUploadRequest> requestProvider;

  @Override
  public ReviewImageUploadInteractor get() {
    return newInstance(requestProvider.get());
  }

  /**
   * Builds the interactor directly from an existing request, without going through a provider.
   */
  public static ReviewImageUploadInteractor newInstance(ReviewImageUploadRequest request) {
    return new ReviewImageUploadInteractor(request);
  }
}
