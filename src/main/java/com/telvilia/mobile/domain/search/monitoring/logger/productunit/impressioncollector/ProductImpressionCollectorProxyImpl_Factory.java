/*
 * Dagger Factory that builds ProductImpressionCollectorProxyImpl from two
 * ProductImpressionCollector instances, passed as legoCollector and uWidgetCollector.
 */
package com.telvilia.mobile.domain.search.monitoring.logger.productunit.impressioncollector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ProductImpressionCollectorProxyImpl_Factory implements Factory<ProductImpressionCollectorProxyImpl> {
  private Provider<ProductImpressionCollector> collectorProvider;

  private Provider<ProductImpressionCollector> collector1Provider;

  @Override
  public ProductImpressionCollectorProxyImpl get() {
    // collectorProvider feeds the first argument (legoCollector) and collector1Provider the second
    // (uWidgetCollector). Both share the same raw type, so swapping them would still compile.
    return newInstance(collectorProvider.get(), collector1Provider.get());
  }

  public static ProductImpressionCollectorProxyImpl newInstance(
      ProductImpressionCollector legoCollector, ProductImpressionCollector uWidgetCollector) {
    return new ProductImpressionCollectorProxyImpl(legoCollector, uWidgetCollector);
  }
}
