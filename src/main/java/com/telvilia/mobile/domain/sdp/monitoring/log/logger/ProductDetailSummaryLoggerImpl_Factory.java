/*
 * Dagger Factory for ProductDetailSummaryLoggerImpl, which needs no dependencies, so get and
 * newInstance both build a new logger on each call. InstanceHolder keeps one factory in a static
 * field.
 */
package com.telvilia.mobile.domain.sdp.monitoring.log.logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductDetailSummaryLoggerImpl_Factory implements Factory<ProductDetailSummaryLoggerImpl> {
  @Override
  public ProductDetailSummaryLoggerImpl get() {
    return newInstance();
  }

  public static ProductDetailSummaryLoggerImpl newInstance() {
    return new ProductDetailSummaryLoggerImpl();
  }

  private static final class InstanceHolder {
    static final ProductDetailSummaryLoggerImpl_Factory INSTANCE = new ProductDetailSummaryLoggerImpl_Factory();
  }
}
