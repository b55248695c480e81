/*
 * Supplies SellerStorePageRepositoryImpl to Dagger with a SellerStorePageRemoteDataSource. Unlike
 * the home, category and search repositories, it needs no web URL builder.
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
public final class SellerStorePageRepositoryImpl_Factory implements Factory<SellerStorePageRepositoryImpl> {
  private final Provider<SellerStorePageRemoteDataSource> sourceProvider;

  public SellerStorePageRepositoryImpl_Factory(
      Provider<SellerStorePageRemoteDataSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public SellerStorePageRepositoryImpl get() {
    // The remote data source is pulled from its provider on every call, so a new repository is
    // created each time.
    return newInstance(sourceProvider.get());
  }

  public static SellerStorePageRepositoryImpl newInstance(SellerStorePageRemoteDataSource source) {
    return new SellerStorePageRepositoryImpl(source);
  }
}
