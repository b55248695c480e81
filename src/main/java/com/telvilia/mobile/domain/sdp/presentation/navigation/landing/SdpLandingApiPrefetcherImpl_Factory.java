/*
 * Dagger factory for SdpLandingApiPrefetcherImpl, which needs a TTI logger, the product detail
 * repository, a landing param builder, an extractor preloader and one lazily created dependency.
 * The first four are resolved on every get() call. The fifth is wrapped with DoubleCheck.lazy, so
 * it is created on the prefetcher's first Lazy.get() and that same Lazy reuses it afterwards.
 */
package com.telvilia.mobile.domain.sdp.presentation.navigation.landing;

import com.telvilia.mobile.common.tti.TTILoggerProvider;
import com.telvilia.mobile.domain.sdp.data.repository.ProductDetailRepository;
import com.telvilia.mobile.domain.sdp.interfaces.module.ProductDetailExtractorPreloader;
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailLandingParamBuilder;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.telvilia.mobile.common.di.module.imageloader.ApplicationImageLoadRequest")
@DaggerGenerated
public final class SdpLandingApiPrefetcherImpl_Factory implements Factory<SdpLandingApiPrefetcherImpl> {
  private Provider<ProductDetailRepository> repositoryProvider;

  private Provider<TTILoggerProvider> ttiLoggerProvider;

  private Provider<ProductDetailLandingParamBuilder> builderProvider;

  private Provider<ProductDetailExtractorPreloader> preloaderProvider;

  private Provider lazyProvider;

  @Override
  public SdpLandingApiPrefetcherImpl get() {
    // The logger comes first and the repository second, unlike the field declaration order,
    // because the order must match the constructor. The parameters of newInstance named
    // ...Provider hold resolved instances, except the Lazy.
    return newInstance(ttiLoggerProvider.get(), repositoryProvider.get(), builderProvider.get(), preloaderProvider.get(), DoubleCheck.lazy(lazyProvider));
  }

  public static SdpLandingApiPrefetcherImpl newInstance(TTILoggerProvider ttiLoggerProvider,
      ProductDetailRepository repositoryProvider,
      ProductDetailLandingParamBuilder builderProvider,
      ProductDetailExtractorPreloader preloaderProvider,
      Lazy lazyProvider) {
    return new SdpLandingApiPrefetcherImpl(ttiLoggerProvider, repositoryProvider, builderProvider, preloaderProvider, lazyProvider);
  }
}
