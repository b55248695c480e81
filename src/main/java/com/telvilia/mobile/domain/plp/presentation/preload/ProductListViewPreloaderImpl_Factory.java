/*
 * Dagger factory for ProductListViewPreloaderImpl, which takes no dependencies, so get() just
 * delegates to newInstance and its no-argument constructor.
 */
package com.telvilia.mobile.domain.plp.presentation.preload;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductListViewPreloaderImpl_Factory implements Factory<ProductListViewPreloaderImpl> {
  @Override
  public ProductListViewPreloaderImpl get() {
    return newInstance();
  }

  public static ProductListViewPreloaderImpl newInstance() {
    return new ProductListViewPreloaderImpl();
  }

  /**
   * Holder class: the single factory instance is created only when InstanceHolder is first
   * accessed, relying on the JVM's one-time class initialization.
   */
  private static final class InstanceHolder {
    static final ProductListViewPreloaderImpl_Factory INSTANCE = new ProductListViewPreloaderImpl_Factory();
  }
}
