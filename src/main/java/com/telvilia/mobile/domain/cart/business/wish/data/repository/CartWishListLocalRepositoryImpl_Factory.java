/*
 * Supplies CartWishListLocalRepositoryImpl objects to Dagger. get() delegates to newInstance(),
 * which calls the no-argument constructor, so every call yields a new object rather than a shared
 * one.
 */
package com.telvilia.mobile.domain.cart.business.wish.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CartWishListLocalRepositoryImpl_Factory implements Factory<CartWishListLocalRepositoryImpl> {
  @Override
  public CartWishListLocalRepositoryImpl get() {
    return newInstance();
  }

  public static CartWishListLocalRepositoryImpl newInstance() {
    return new CartWishListLocalRepositoryImpl();
  }

  /**
   * The JVM initializes this nested class on its first access, so the single factory instance is
   * created lazily and only once.
   */
  private static final class InstanceHolder {
    static final CartWishListLocalRepositoryImpl_Factory INSTANCE = new CartWishListLocalRepositoryImpl_Factory();
  }
}
