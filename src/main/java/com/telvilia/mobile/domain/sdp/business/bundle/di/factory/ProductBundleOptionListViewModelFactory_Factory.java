/*
 * Builds ProductBundleOptionListViewModelFactory objects for Dagger from four providers: a
 * product-detail use case, the bundle option list use case, a Crashlytics wrapper and a bundle set
 * logger. The constructor only stores the providers, and nothing is resolved until get() runs.
 * get() pulls one value from each provider and passes them to newInstance, which is the single
 * place that calls the view model factory's constructor.
 */
package com.telvilia.mobile.domain.sdp.business.bundle.di.factory;

import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.domain.sdp.business.bundle.domain.ProductBundleOptionListUseCase;
import com.telvilia.mobile.domain.sdp.domain.GetProductDetailUseCase;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.bundle.monitoring.logger.BundleSetLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductBundleOptionListViewModelFactory_Factory implements Factory<ProductBundleOptionListViewModelFactory> {
  /**
   * Providers are kept rather than their values, so each get() resolves the dependencies afresh;
   * whether that yields shared or new objects depends on how each type is bound.
   */
  private final Provider<GetProductDetailUseCase> getProductDetailUseCaseProvider;

  private final Provider<ProductBundleOptionListUseCase> productBundleOptionListUseCaseProvider;

  private final Provider<CrashlyticsWrapper> crashlyticsWrapperProvider;

  private final Provider<BundleSetLogger> bundleSetLoggerProvider;

  public ProductBundleOptionListViewModelFactory_Factory(
      Provider<GetProductDetailUseCase> getProductDetailUseCaseProvider,
      Provider<ProductBundleOptionListUseCase> productBundleOptionListUseCaseProvider,
      Provider<CrashlyticsWrapper> crashlyticsWrapperProvider,
      Provider<BundleSetLogger> bundleSetLoggerProvider) {
    this.getProductDetailUseCaseProvider = getProductDetailUseCaseProvider;
    this.productBundleOptionListUseCaseProvider = productBundleOptionListUseCaseProvider;
    this.crashlyticsWrapperProvider = crashlyticsWrapperProvider;
    this.bundleSetLoggerProvider = bundleSetLoggerProvider;
  }

  @Override
  public ProductBundleOptionListViewModelFactory get() {
    // Each call produces a new ProductBundleOptionListViewModelFactory, because newInstance always
    // invokes the constructor.
    return newInstance(getProductDetailUseCaseProvider.get(), productBundleOptionListUseCaseProvider.get(), crashlyticsWrapperProvider.get(), bundleSetLoggerProvider.get());
  }

  public static ProductBundleOptionListViewModelFactory newInstance(
      GetProductDetailUseCase getProductDetailUseCase,
      ProductBundleOptionListUseCase productBundleOptionListUseCase,
      CrashlyticsWrapper crashlyticsWrapper, BundleSetLogger bundleSetLogger) {
    // Arguments pass straight through in the same order the constructor declares them.
    return new ProductBundleOptionListViewModelFactory(getProductDetailUseCase, productBundleOptionListUseCase, crashlyticsWrapper, bundleSetLogger);
  }
}
