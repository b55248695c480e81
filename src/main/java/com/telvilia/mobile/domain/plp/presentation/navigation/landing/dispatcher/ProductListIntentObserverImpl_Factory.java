/*
 * Dagger factory for the intent observer, which needs no dependencies, so each get() call builds a
 * new instance through newInstance().
 */
package com.telvilia.mobile.domain.plp.presentation.navigation.landing.dispatcher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductListIntentObserverImpl_Factory implements Factory<ProductListIntentObserverImpl> {
  @Override
  public ProductListIntentObserverImpl get() {
    return newInstance();
  }

  public static ProductListIntentObserverImpl newInstance() {
    return new ProductListIntentObserverImpl();
  }

  /**
   * Lazy holder for a single shared factory, created by the JVM the first time the nested class is
   * used.
   */
  private static final class InstanceHolder {
    static final ProductListIntentObserverImpl_Factory INSTANCE = new ProductListIntentObserverImpl_Factory();
  }
}
