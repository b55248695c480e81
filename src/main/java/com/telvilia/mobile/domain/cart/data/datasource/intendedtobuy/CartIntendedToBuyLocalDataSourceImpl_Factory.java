/*
 * Dagger factory that builds CartIntendedToBuyLocalDataSourceImpl; that class takes no constructor
 * arguments, so the factory needs no providers.
 */
package com.telvilia.mobile.domain.cart.data.datasource.intendedtobuy;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast"
})
public final class CartIntendedToBuyLocalDataSourceImpl_Factory implements Factory<CartIntendedToBuyLocalDataSourceImpl> {
  // Returns a fresh instance on every call, and no instance is cached here.
  @Override
  public CartIntendedToBuyLocalDataSourceImpl get() {
    return newInstance();
  }

  public static CartIntendedToBuyLocalDataSourceImpl newInstance() {
    return new CartIntendedToBuyLocalDataSourceImpl();
  }

  // Holder idiom: the JVM creates INSTANCE only when this nested class is first used, giving one
  // lazily built factory.
  private static final class InstanceHolder {
    static final CartIntendedToBuyLocalDataSourceImpl_Factory INSTANCE = new CartIntendedToBuyLocalDataSourceImpl_Factory();
  }
}
