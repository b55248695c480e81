/*
 * Builds ProductBundleSeeMoreViewModelFactory objects for Dagger from providers of a
 * product-detail use case, a Crashlytics wrapper, a bundle set log interactor and a link parser.
 * The constructor only stores the four providers. get() asks each of them for a value and forwards
 * the results to the static newInstance, which constructs the view model factory.
 */
package com.telvilia.mobile.domain.sdp.business.bundle.di.factory;

import com.telvilia.mobile.common.network.url.LinkParser;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.domain.sdp.business.bundle.monitoring.logger.BundleSetLogInteractor;
import com.telvilia.mobile.domain.sdp.domain.GetProductDetailUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductBundleSeeMoreViewModelFactory_Factory implements Factory<ProductBundleSeeMoreViewModelFactory> {
  /**
   * Only providers are stored, so a dependency is looked up on every get() instead of once when
   * this factory is built.
   */
  private final Provider<GetProductDetailUseCase> getProductDetailUseCaseProvider;

  private final Provider<CrashlyticsWrapper> crashlyticsWrapperProvider;

  private final Provider<BundleSetLogInteractor> bundleSetLogInteractorProvider;

  private final Provider<LinkParser> linkParserProvider;

  public ProductBundleSeeMoreViewModelFactory_Factory(
      Provider<GetProductDetailUseCase> getProductDetailUseCaseProvider,
      Provider<CrashlyticsWrapper> crashlyticsWrapperProvider,
      Provider<BundleSetLogInteractor> bundleSetLogInteractorProvider,
      Provider<LinkParser> linkParserProvider) {
    this.getProductDetailUseCaseProvider = getProductDetailUseCaseProvider;
    this.crashlyticsWrapperProvider = crashlyticsWrapperProvider;
    this.bundleSetLogInteractorProvider = bundleSetLogInteractorProvider;
    this.linkParserProvider = linkParserProvider;
  }

  @Override
  public ProductBundleSeeMoreViewModelFactory get() {
    // Every call yields a new ProductBundleSeeMoreViewModelFactory, with one lookup per provider.
    return newInstance(getProductDetailUseCaseProvider.get(), crashlyticsWrapperProvider.get(), bundleSetLogInteractorProvider.get(), linkParserProvider.get());
  }

  public static ProductBundleSeeMoreViewModelFactory newInstance(
      GetProductDetailUseCase getProductDetailUseCase, CrashlyticsWrapper crashlyticsWrapper,
      BundleSetLogInteractor bundleSetLogInteractor, LinkParser linkParser) {
    // Parameter order here must match the constructor's order.
    return new ProductBundleSeeMoreViewModelFactory(getProductDetailUseCase, crashlyticsWrapper, bundleSetLogInteractor, linkParser);
  }
}
