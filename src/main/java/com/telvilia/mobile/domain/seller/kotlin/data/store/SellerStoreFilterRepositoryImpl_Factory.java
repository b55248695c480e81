/*
 * Supplies SellerStoreFilterRepositoryImpl to Dagger, wiring it to a
 * SellerStoreFilterRemoteDataSource taken from the stored provider.
 */
package com.telvilia.mobile.domain.seller.kotlin.data.store;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SellerStoreFilterRepositoryImpl_Factory implements Factory<SellerStoreFilterRepositoryImpl> {
  private final Provider<SellerStoreFilterRemoteDataSource> sourceProvider;

  public SellerStoreFilterRepositoryImpl_Factory(
      Provider<SellerStoreFilterRemoteDataSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public SellerStoreFilterRepositoryImpl get() {
    // The data source is looked up at call time rather than at construction, so creating this
    // factory triggers no network setup.
    return newInstance(sourceProvider.get());
  }

  public static SellerStoreFilterRepositoryImpl newInstance(
      SellerStoreFilterRemoteDataSource source) {
    return new SellerStoreFilterRepositoryImpl(source);
  }
}
