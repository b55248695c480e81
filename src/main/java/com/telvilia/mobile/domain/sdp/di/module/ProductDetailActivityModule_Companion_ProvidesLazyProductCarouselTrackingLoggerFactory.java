/*
 * Supplies a kotlin.Lazy wrapping a ProductCarouselTrackingLogger, which
 * ProductDetailActivityModule.Companion builds from a ReferrerStore and a
 * HorizontalWidgetImpressionHandler. get() fetches both dependencies from their providers and then
 * calls the static method, which callers holding both objects can use directly.
 */
package com.telvilia.mobile.domain.sdp.di.module;

import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.domain.plp.common.util.HorizontalWidgetImpressionHandler;
import com.telvilia.mobile.domain.sdp.monitoring.log.logger.ProductCarouselTrackingLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlin.Lazy;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata
@DaggerGenerated
public final class ProductDetailActivityModule_Companion_ProvidesLazyProductCarouselTrackingLoggerFactory implements Factory<Lazy<ProductCarouselTrackingLogger>> {
  private Provider<ReferrerStore> storeProvider;

  private Provider<HorizontalWidgetImpressionHandler> handlerProvider;

  @Override
  public Lazy<ProductCarouselTrackingLogger> get() {
    // Both dependencies are resolved before the Lazy is returned, so only work done inside the
    // Lazy itself can be put off until first use.
    return provideLazyProductCarouselTrackingLogger(storeProvider.get(), handlerProvider.get());
  }

  public static Lazy<ProductCarouselTrackingLogger> provideLazyProductCarouselTrackingLogger(
      ReferrerStore store, HorizontalWidgetImpressionHandler handler) {
    return Preconditions.d(ProductDetailActivityModule.Companion.providesLazyProductCarouselTrackingLogger(store, handler));
  }
}
