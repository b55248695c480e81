/*
 * Dagger factory that builds a TWAddToCartParamsBuilder through its no-argument constructor. Each
 * get() call delegates to newInstance(), so it returns a fresh builder every time, and
 * InstanceHolder keeps one shared factory instance.
 */
package com.telvilia.mobile.business.tw;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TWAddToCartParamsBuilder_Factory implements Factory<TWAddToCartParamsBuilder> {
  public static TWAddToCartParamsBuilder newInstance() {
    return new TWAddToCartParamsBuilder();
  }

  @Override
  public TWAddToCartParamsBuilder get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    static final TWAddToCartParamsBuilder_Factory INSTANCE = new TWAddToCartParamsBuilder_Factory();
  }
}
