/*
 * Dagger factory that builds a CartBundleItemRepositoryImpl from a CartBundleItemRemoteDataSource
 * taken from its provider.
 */
package com.telvilia.mobile.domain.cart.data.repository;

import com.telvilia.mobile.domain.cart.data.datasource.CartBundleItemRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CartBundleItemRepositoryImpl_Factory implements Factory<CartBundleItemRepositoryImpl> {
  /**
   * Queried on every get(), so each call makes a fresh repository around the source the provider
   * currently returns.
   */
  private Provider<CartBundleItemRemoteDataSource> sourceProvider;

  @Override
  public CartBundleItemRepositoryImpl get() {
    return newInstance(sourceProvider.get());
  }

  /**
   * Static entry that skips the provider, for callers that already hold a source.
   */
  public static CartBundleItemRepositoryImpl newInstance(CartBundleItemRemoteDataSource source) {
    return new CartBundleItemRepositoryImpl(source);
  }
}
