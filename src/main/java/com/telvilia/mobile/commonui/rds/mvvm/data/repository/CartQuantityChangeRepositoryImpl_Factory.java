/*
 * Dagger Factory for CartQuantityChangeRepositoryImpl, which needs no dependencies. get delegates
 * to newInstance, and the empty scope metadata leaves the binding unscoped, so each get makes a
 * new repository.
 */
package com.telvilia.mobile.commonui.rds.mvvm.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CartQuantityChangeRepositoryImpl_Factory implements Factory<CartQuantityChangeRepositoryImpl> {
  @Override
  public CartQuantityChangeRepositoryImpl get() {
    return newInstance();
  }

  public static CartQuantityChangeRepositoryImpl newInstance() {
    return new CartQuantityChangeRepositoryImpl();
  }

  private static final class InstanceHolder {
    /**
     * Holder idiom: the shared factory is created only when this nested class is first touched.
     */
    static final CartQuantityChangeRepositoryImpl_Factory INSTANCE = new CartQuantityChangeRepositoryImpl_Factory();
  }
}
