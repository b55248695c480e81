/*
 * Dagger factory that builds a CartRestockNotificationPermissionRepositoryImpl from a
 * CartNotificationPermissionLocalDataSource taken from its provider.
 */
package com.telvilia.mobile.domain.cart.data.repository;

import com.telvilia.mobile.domain.cart.data.datasource.CartNotificationPermissionLocalDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CartRestockNotificationPermissionRepositoryImpl_Factory implements Factory<CartRestockNotificationPermissionRepositoryImpl> {
  /**
   * Read on each get(), so each call builds a new repository around the local source the provider
   * returns.
   */
  private Provider<CartNotificationPermissionLocalDataSource> sourceProvider;

  @Override
  public CartRestockNotificationPermissionRepositoryImpl get() {
    return newInstance(sourceProvider.get());
  }

  /**
   * Static builder for callers that already hold the local source and need no provider.
   */
  public static CartRestockNotificationPermissionRepositoryImpl newInstance(
      CartNotificationPermissionLocalDataSource source) {
    return new CartRestockNotificationPermissionRepositoryImpl(source);
  }
}
