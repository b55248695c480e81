/*
 * Creates UpdateOneClickStarRatingUseCaseImpl instances from a single OneClickStarRatingRepository
 * provider, the same repository type that the subscribe factory uses.
 */
package com.telvilia.mobile.domain.review.domain.usecase.oneclickstarrating;

import com.telvilia.mobile.domain.review.data.repository.OneClickStarRatingRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateOneClickStarRatingUseCaseImpl_Factory implements Factory<UpdateOneClickStarRatingUseCaseImpl> {
  private Provider<OneClickStarRatingRepository> oneClickStarRatingRepositoryProvider;

  @Override
  public UpdateOneClickStarRatingUseCaseImpl get() {
    // The provider is read anew on each get(). Whether the update and subscribe use cases see one
    // repository object depends on its binding, not on this class.
    return newInstance(oneClickStarRatingRepositoryProvider.get());
  }

  public static UpdateOneClickStarRatingUseCaseImpl newInstance(
      OneClickStarRatingRepository oneClickStarRatingRepository) {
    return new UpdateOneClickStarRatingUseCaseImpl(oneClickStarRatingRepository);
  }
}
