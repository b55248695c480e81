/*
 * Supplies SellerReviewNotificationDetailRepositoryImpl objects: get() resolves the data source
 * through sourceProvider and delegates to newInstance, the one place the constructor is called.
 */
package com.telvilia.mobile.domain.review.data.repository;

import com.telvilia.mobile.domain.review.data.datasource.SellerReviewNotificationDetailDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SellerReviewNotificationDetailRepositoryImpl_Factory implements Factory<SellerReviewNotificationDetailRepositoryImpl> {
  private Provider<SellerReviewNotificationDetailDataSource> sourceProvider;

  @Override
  public SellerReviewNotificationDetailRepositoryImpl get() {
    // The provider is asked again on each call and nothing is cached, so every get() returns a new
    // repository.
    return newInstance(sourceProvider.get());
  }

  public static SellerReviewNotificationDetailRepositoryImpl newInstance(
      SellerReviewNotificationDetailDataSource source) {
    return new SellerReviewNotificationDetailRepositoryImpl(source);
  }
}
