/*
 * Dagger factory for WishListLoggingInteractor, which needs no dependencies, so get simply
 * delegates to the static newInstance.
 */
package com.telvilia.mobile.domain.wish.log;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class WishListLoggingInteractor_Factory implements Factory<WishListLoggingInteractor> {
  @Override
  public WishListLoggingInteractor get() {
    // Returns a new interactor on every call; no instance is kept.
    return newInstance();
  }

  public static WishListLoggingInteractor newInstance() {
    return new WishListLoggingInteractor();
  }

  /**
   * Lazy holder for a shared factory instance, created when the JVM first initializes this nested
   * class.
   */
  private static final class InstanceHolder {
    static final WishListLoggingInteractor_Factory INSTANCE = new WishListLoggingInteractor_Factory();
  }
}
