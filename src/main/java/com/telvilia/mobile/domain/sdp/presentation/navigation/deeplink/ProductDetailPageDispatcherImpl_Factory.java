/*
 * Dagger factory that builds ProductDetailPageDispatcherImpl from four dependencies. Three of them
 * are providers that are passed on without being resolved, so the dispatcher decides when to
 * obtain those objects. Only the crash reporting wrapper is resolved up front, once for each get()
 * call.
 */
package com.telvilia.mobile.domain.sdp.presentation.navigation.deeplink;

import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductDetailPageDispatcherImpl_Factory implements Factory<ProductDetailPageDispatcherImpl> {
  private Provider productDetailLandingParamBuilderProvider;

  private Provider dialogTypeResolverProvider;

  private Provider productDetailExtractorPreloaderProvider;

  private Provider<CrashlyticsWrapper> crashlyticsWrapperProvider;

  @Override
  public ProductDetailPageDispatcherImpl get() {
    // The crash wrapper instance is fixed for this dispatcher when get() is called on its provider
    // here; the other three providers are handed over unchanged.
    return newInstance(productDetailLandingParamBuilderProvider, dialogTypeResolverProvider, productDetailExtractorPreloaderProvider, crashlyticsWrapperProvider.get());
  }

  public static ProductDetailPageDispatcherImpl newInstance(
      javax.inject.Provider productDetailLandingParamBuilderProvider,
      javax.inject.Provider dialogTypeResolverProvider,
      javax.inject.Provider productDetailExtractorPreloaderProvider,
      CrashlyticsWrapper crashlyticsWrapper) {
    return new ProductDetailPageDispatcherImpl(productDetailLandingParamBuilderProvider, dialogTypeResolverProvider, productDetailExtractorPreloaderProvider, crashlyticsWrapper);
  }
}
