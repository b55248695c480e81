/*
 * Dagger factory for CartViewPreloaderImpl, which needs no dependencies: get() delegates to the
 * static newInstance(), so every call builds a new preloader. InstanceHolder holds one shared
 * factory, created when that holder class is first loaded.
 */
package com.telvilia.mobile.domain.cart.presentation.preload;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CartViewPreloaderImpl_Factory implements Factory<CartViewPreloaderImpl> {
  @Override
  public CartViewPreloaderImpl get() {
    return newInstance();
  }

  public static CartViewPreloaderImpl newInstance() {
    return new CartViewPreloaderImpl();
  }

  private static final class InstanceHolder {
    static final CartViewPreloaderImpl_Factory INSTANCE = new CartViewPreloaderImpl_Factory();
  }
}
