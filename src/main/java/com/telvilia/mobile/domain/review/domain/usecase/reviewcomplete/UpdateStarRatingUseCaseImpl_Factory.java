/*
 * Dagger factory for UpdateStarRatingUseCaseImpl; it imports no repository class because
 * UpdateStarRatingRepository sits in this same package. get resolves the repository provider on
 * each call, and newInstance wraps the result in a new use case object.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewcomplete;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateStarRatingUseCaseImpl_Factory implements Factory<UpdateStarRatingUseCaseImpl> {
  private final Provider<UpdateStarRatingRepository> repositoryProvider;

  public UpdateStarRatingUseCaseImpl_Factory(Provider<UpdateStarRatingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateStarRatingUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Typed by the interface, so any UpdateStarRatingRepository implementation can be passed in.
   */
  public static UpdateStarRatingUseCaseImpl newInstance(UpdateStarRatingRepository repository) {
    return new UpdateStarRatingUseCaseImpl(repository);
  }
}
