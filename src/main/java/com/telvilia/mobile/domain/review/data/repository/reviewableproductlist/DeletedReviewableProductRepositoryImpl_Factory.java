/*
 * Dagger factory that builds DeletedReviewableProductRepositoryImpl around a remote data source:
 * get asks its provider for a source and hands it to newInstance, which makes the constructor
 * call.
 */
package com.telvilia.mobile.domain.review.data.repository.reviewableproductlist;

import com.telvilia.mobile.domain.review.data.datasource.reviewableproductlist.DeleteReviewableProductRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeletedReviewableProductRepositoryImpl_Factory implements Factory<DeletedReviewableProductRepositoryImpl> {
  private Provider<DeleteReviewableProductRemoteDataSource> sourceProvider;

  @Override
  public DeletedReviewableProductRepositoryImpl get() {
    // Builds a new repository on every call, using whatever source instance the provider returns
    // at that moment.
    return newInstance(sourceProvider.get());
  }

  /**
   * Static, so code outside the graph can build the repository with a source of its choosing.
   */
  public static DeletedReviewableProductRepositoryImpl newInstance(
      DeleteReviewableProductRemoteDataSource source) {
    return new DeletedReviewableProductRepositoryImpl(source);
  }
}
