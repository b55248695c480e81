/*
 * Creates CartCountRepositoryImpl objects backed by a CartCountRemoteDataSource. get() reads the
 * source provider, and newInstance passes the source to the constructor.
 */
package com.telvilia.mobile.domain.home.data.repository;

import com.telvilia.mobile.domain.home.data.datasource.CartCountRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class CartCountRepositoryImpl_Factory implements Factory<CartCountRepositoryImpl> {
  private Provider<CartCountRemoteDataSource> sourceProvider;

  @Override
  public CartCountRepositoryImpl get() {
    // A new repository is built per call, with no instance kept here.
    return newInstance(sourceProvider.get());
  }

  public static CartCountRepositoryImpl newInstance(CartCountRemoteDataSource source) {
    return new CartCountRepositoryImpl(source);
  }
}
