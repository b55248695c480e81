/*
 * Dagger factory for CartStateRepositoryImpl with no dependencies. get() delegates to the static
 * newInstance, which calls the no-argument constructor, so each call returns a new repository
 * object.
 */
package com.telvilia.mobile.domain.search.data.repository.impl.cartstate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CartStateRepositoryImpl_Factory implements Factory<CartStateRepositoryImpl> {
  @Override
  public CartStateRepositoryImpl get() {
    return newInstance();
  }

  public static CartStateRepositoryImpl newInstance() {
    return new CartStateRepositoryImpl();
  }

  /**
   * Holder whose factory object is built when this class is first loaded.
   */
  private static final class InstanceHolder {
    static final CartStateRepositoryImpl_Factory INSTANCE = new CartStateRepositoryImpl_Factory();
  }
}
