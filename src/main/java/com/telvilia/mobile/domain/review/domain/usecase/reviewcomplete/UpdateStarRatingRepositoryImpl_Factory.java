/*
 * Dagger factory for UpdateStarRatingRepositoryImpl, built over a
 * OneClickStarRatingRemoteDataSource. get resolves the data source provider per call and passes it
 * to newInstance, which constructs a new repository object each time. The use case factory in this
 * package requests the UpdateStarRatingRepository interface, not this implementation type.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewcomplete;

import com.telvilia.mobile.domain.review.data.datasource.OneClickStarRatingRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateStarRatingRepositoryImpl_Factory implements Factory<UpdateStarRatingRepositoryImpl> {
  private final Provider<OneClickStarRatingRemoteDataSource> sourceProvider;

  public UpdateStarRatingRepositoryImpl_Factory(
      Provider<OneClickStarRatingRemoteDataSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public UpdateStarRatingRepositoryImpl get() {
    return newInstance(sourceProvider.get());
  }

  public static UpdateStarRatingRepositoryImpl newInstance(
      OneClickStarRatingRemoteDataSource source) {
    return new UpdateStarRatingRepositoryImpl(source);
  }
}
