/*
 * Dagger factory that builds a CartActivityRepositoryImpl from a CartTabsRemoteDataSource taken
 * from its provider.
 */
package com.telvilia.mobile.domain.cart.data.repository;

import com.telvilia.mobile.domain.cart.common.datasource.CartTabsRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CartActivityRepositoryImpl_Factory implements Factory<CartActivityRepositoryImpl> {
  /**
   * Read on every get(), so each call builds a new repository with whatever source the provider
   * returns at that moment.
   */
  private Provider<CartTabsRemoteDataSource> sourceProvider;

  @Override
  public CartActivityRepositoryImpl get() {
    return newInstance(sourceProvider.get());
  }

  /**
   * Static path that lets callers build the repository from a source they already hold, without a
   * provider.
   */
  public static CartActivityRepositoryImpl newInstance(CartTabsRemoteDataSource source) {
    return new CartActivityRepositoryImpl(source);
  }
}
