/*
 * Builds SellerStoreRepositoryImpl objects for the dependency graph. It pulls a
 * SellerStoreDataSource from a provider and passes it to the single-argument constructor.
 */
package com.telvilia.mobile.domain.sdp.data.repository;

import com.telvilia.mobile.domain.sdp.data.datasource.SellerStoreDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SellerStoreRepositoryImpl_Factory implements Factory<SellerStoreRepositoryImpl> {
  private Provider<SellerStoreDataSource> sourceProvider;

  @Override
  public SellerStoreRepositoryImpl get() {
    // The provider is asked for a data source on every call, so each get() yields a fresh
    // repository rather than a cached one.
    return newInstance(sourceProvider.get());
  }

  public static SellerStoreRepositoryImpl newInstance(SellerStoreDataSource source) {
    return new SellerStoreRepositoryImpl(source);
  }
}
