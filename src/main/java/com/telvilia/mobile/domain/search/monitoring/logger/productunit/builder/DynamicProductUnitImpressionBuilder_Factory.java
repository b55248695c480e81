/*
 * Dagger Factory that builds DynamicProductUnitImpressionBuilder from a
 * ProductUnitLoggingConfiguration, which holds the nullable logging schema, and a
 * CrashlyticsWrapper.
 */
package com.telvilia.mobile.domain.search.monitoring.logger.productunit.builder;

import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.domain.search.monitoring.logger.productunit.ProductUnitLoggingConfiguration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DynamicProductUnitImpressionBuilder_Factory implements Factory<DynamicProductUnitImpressionBuilder> {
  private Provider<ProductUnitLoggingConfiguration> configurationProvider;

  private Provider<CrashlyticsWrapper> wrapperProvider;

  @Override
  public DynamicProductUnitImpressionBuilder get() {
    // Each get() asks both providers again. The new builder therefore sees whichever configuration
    // instance the provider hands out at that moment, along with any schema already set on it.
    return newInstance(configurationProvider.get(), wrapperProvider.get());
  }

  public static DynamicProductUnitImpressionBuilder newInstance(
      ProductUnitLoggingConfiguration configuration, CrashlyticsWrapper wrapper) {
    return new DynamicProductUnitImpressionBuilder(configuration, wrapper);
  }
}
