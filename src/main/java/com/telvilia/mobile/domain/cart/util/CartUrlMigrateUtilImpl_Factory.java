/*
 * Dagger factory for CartUrlMigrateUtilImpl, which has no dependencies; get() delegates to
 * newInstance, so each call builds a new object.
 */
package com.telvilia.mobile.domain.cart.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CartUrlMigrateUtilImpl_Factory implements Factory<CartUrlMigrateUtilImpl> {
  @Override
  public CartUrlMigrateUtilImpl get() {
    return newInstance();
  }

  public static CartUrlMigrateUtilImpl newInstance() {
    return new CartUrlMigrateUtilImpl();
  }

  /**
   * Holds a single factory instance, created when this holder class is first initialized.
   */
  private static final class InstanceHolder {
    static final CartUrlMigrateUtilImpl_Factory INSTANCE = new CartUrlMigrateUtilImpl_Factory();
  }
}
