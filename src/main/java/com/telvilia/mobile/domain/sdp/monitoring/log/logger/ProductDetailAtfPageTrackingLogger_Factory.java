/*
 * Dagger Factory that builds a ProductDetailAtfPageTrackingLogger from a ReferrerStore and a
 * HorizontalWidgetImpressionHandler. get reads each dependency from its Provider and hands both to
 * newInstance, which passes them to the constructor in that order.
 */
package com.telvilia.mobile.domain.sdp.monitoring.log.logger;

import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.domain.plp.common.util.HorizontalWidgetImpressionHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductDetailAtfPageTrackingLogger_Factory implements Factory<ProductDetailAtfPageTrackingLogger> {
  private Provider<ReferrerStore> referrerStoreProvider;

  private Provider<HorizontalWidgetImpressionHandler> handlerProvider;

  @Override
  public ProductDetailAtfPageTrackingLogger get() {
    // Each call builds a new logger, reading the referrer store before the handler.
    return newInstance(referrerStoreProvider.get(), handlerProvider.get());
  }

  public static ProductDetailAtfPageTrackingLogger newInstance(ReferrerStore referrerStore,
      HorizontalWidgetImpressionHandler handler) {
    return new ProductDetailAtfPageTrackingLogger(referrerStore, handler);
  }
}
