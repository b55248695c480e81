/*
 * Dagger factory that builds a CartRocketMarketRepositoryImpl from a remote data source and a
 * pagination local data source.
 */
package com.telvilia.mobile.domain.cart.data.repository;

import com.telvilia.mobile.domain.cart.data.datasource.CartPaginationLocalDataSource;
import com.telvilia.mobile.domain.cart.data.datasource.CartRocketMarketRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CartRocketMarketRepositoryImpl_Factory implements Factory<CartRocketMarketRepositoryImpl> {
  /**
   * Both providers are read on each get(), so every call creates a new repository.
   */
  private Provider<CartRocketMarketRemoteDataSource> remoteDataSourceProvider;

  private Provider<CartPaginationLocalDataSource> localDataSourceProvider;

  @Override
  public CartRocketMarketRepositoryImpl get() {
    // The remote source comes first and the local source second, the same order newInstance and
    // the constructor take them.
    return newInstance(remoteDataSourceProvider.get(), localDataSourceProvider.get());
  }

  /**
   * Static builder for callers that already hold both sources.
   */
  public static CartRocketMarketRepositoryImpl newInstance(
      CartRocketMarketRemoteDataSource remoteDataSource,
      CartPaginationLocalDataSource localDataSource) {
    return new CartRocketMarketRepositoryImpl(remoteDataSource, localDataSource);
  }
}
