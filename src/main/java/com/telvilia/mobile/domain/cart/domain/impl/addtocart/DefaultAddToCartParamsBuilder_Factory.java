/*
 * Dagger factory for DefaultAddToCartParamsBuilder, which needs no dependencies, so get only calls
 * the no-argument constructor.
 */
package com.telvilia.mobile.domain.cart.domain.impl.addtocart;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class DefaultAddToCartParamsBuilder_Factory implements Factory<DefaultAddToCartParamsBuilder> {
  @Override
  public DefaultAddToCartParamsBuilder get() {
    return newInstance();
  }

  public static DefaultAddToCartParamsBuilder newInstance() {
    return new DefaultAddToCartParamsBuilder();
  }

  /**
   * Holds one shared factory instance, which is created when the holder class is first initialized
   * by the JVM.
   */
  private static final class InstanceHolder {
    static final DefaultAddToCartParamsBuilder_Factory INSTANCE = new DefaultAddToCartParamsBuilder_Factory();
  }
}
