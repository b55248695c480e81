/*
 * Dagger factory for ProductDetailAnalyticsLogConvertorImpl, whose only dependency is a
 * RegionBehaviorProvider. On every get it pulls that dependency from its provider and passes it
 * through newInstance to the constructor, so each call yields a new convertor.
 */
package com.telvilia.mobile.domain.sdp.monitoring.log.marketing;

import com.telvilia.mobile.i18n.region.RegionBehaviorProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProductDetailAnalyticsLogConvertorImpl_Factory implements Factory<ProductDetailAnalyticsLogConvertorImpl> {
  // Read afresh on each get; whether callers share one region instance depends on how this
  // provider is bound.
  private Provider<RegionBehaviorProvider> regionProvider;

  @Override
  public ProductDetailAnalyticsLogConvertorImpl get() {
    return newInstance(regionProvider.get());
  }

  public static ProductDetailAnalyticsLogConvertorImpl newInstance(
      RegionBehaviorProvider region) {
    return new ProductDetailAnalyticsLogConvertorImpl(region);
  }
}
