/*
 * Dagger factory for SellerReviewDetailRepositoryImpl. get() resolves a
 * SellerReviewDetailDataSource from sourceProvider and passes it to newInstance, which calls the
 * constructor, yielding a new repository per get() call.
 */
package com.telvilia.mobile.domain.review.data.repository;

import com.telvilia.mobile.domain.review.data.datasource.SellerReviewDetailDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SellerReviewDetailRepositoryImpl_Factory implements Factory<SellerReviewDetailRepositoryImpl> {
  private final Provider<SellerReviewDetailDataSource> sourceProvider;

  public SellerReviewDetailRepositoryImpl_Factory(
      Provider<SellerReviewDetailDataSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public SellerReviewDetailRepositoryImpl get() {
    // The source is fetched at call time, so the factory can be created before any data source is
    // obtained.
    return newInstance(sourceProvider.get());
  }

  public static SellerReviewDetailRepositoryImpl newInstance(
      SellerReviewDetailDataSource source) {
    return new SellerReviewDetailRepositoryImpl(source);
  }
}
