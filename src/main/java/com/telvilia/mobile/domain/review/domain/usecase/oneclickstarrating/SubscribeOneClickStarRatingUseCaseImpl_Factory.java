/*
 * Creates SubscribeOneClickStarRatingUseCaseImpl instances, whose only dependency is a
 * OneClickStarRatingRepository taken from a single provider on each get() call.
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
public final class SubscribeOneClickStarRatingUseCaseImpl_Factory implements Factory<SubscribeOneClickStarRatingUseCaseImpl> {
  private Provider<OneClickStarRatingRepository> oneClickStarRatingRepositoryProvider;

  @Override
  public SubscribeOneClickStarRatingUseCaseImpl get() {
    // newInstance is the only construction path here. Adding a constructor parameter means adding
    // a provider field and passing it both here and in newInstance.
    return newInstance(oneClickStarRatingRepositoryProvider.get());
  }

  public static SubscribeOneClickStarRatingUseCaseImpl newInstance(
      OneClickStarRatingRepository oneClickStarRatingRepository) {
    return new SubscribeOneClickStarRatingUseCaseImpl(oneClickStarRatingRepository);
  }
}
