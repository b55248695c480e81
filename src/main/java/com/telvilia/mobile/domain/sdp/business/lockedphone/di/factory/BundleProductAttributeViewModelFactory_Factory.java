/*
 * Dagger factory that assembles BundleProductAttributeViewModelFactory from seven dependencies:
 * the BundleProductData, four use cases (attribute, billing, discount and combined
 * price-and-discount), a logger and a URL provider. get() resolves every provider once per call,
 * in constructor order, and passes the results to newInstance, which calls the constructor
 * directly. Scope metadata is empty and no instance is kept here, so each get() produces a new
 * view-model factory, with fresh use cases unless the component scopes them.
 */
package com.telvilia.mobile.domain.sdp.business.lockedphone.di.factory;

import com.telvilia.mobile.domain.sdp.business.lockedphone.domain.GetBundleAttributeUseCase;
import com.telvilia.mobile.domain.sdp.business.lockedphone.domain.GetBundleBillingUseCase;
import com.telvilia.mobile.domain.sdp.business.lockedphone.domain.GetBundleDiscountUseCase;
import com.telvilia.mobile.domain.sdp.business.lockedphone.domain.GetBundlePriceAndDiscountUseCase;
import com.telvilia.mobile.domain.sdp.business.lockedphone.dto.BundleProductData;
import com.telvilia.mobile.domain.sdp.business.lockedphone.monitoring.logger.BundleAttributeLogger;
import com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.model.BundleAttributeUrlProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BundleProductAttributeViewModelFactory_Factory implements Factory<BundleProductAttributeViewModelFactory> {
  /**
   * BundleProductData is bound with FragmentScoped metadata by its own factory, so this input is
   * tied to the hosting fragment.
   */
  private final Provider<BundleProductData> dataProvider;

  private final Provider<GetBundleAttributeUseCase> attributeUseCaseProvider;

  private final Provider<GetBundleBillingUseCase> billingUseCaseProvider;

  private final Provider<GetBundleDiscountUseCase> discountUseCaseProvider;

  /**
   * The combined price-and-discount use case sits next to the separate billing and discount use
   * cases, so the view-model factory can issue either one combined request or individual ones.
   */
  private final Provider<GetBundlePriceAndDiscountUseCase> priceAndDiscountUseCaseProvider;

  private final Provider<BundleAttributeLogger> loggerProvider;

  /**
   * A provider of BundleAttributeUrlProvider; the doubled suffix follows the providers' naming
   * pattern.
   */
  private final Provider<BundleAttributeUrlProvider> urlProviderProvider;

  public BundleProductAttributeViewModelFactory_Factory(Provider<BundleProductData> dataProvider,
      Provider<GetBundleAttributeUseCase> attributeUseCaseProvider,
      Provider<GetBundleBillingUseCase> billingUseCaseProvider,
      Provider<GetBundleDiscountUseCase> discountUseCaseProvider,
      Provider<GetBundlePriceAndDiscountUseCase> priceAndDiscountUseCaseProvider,
      Provider<BundleAttributeLogger> loggerProvider,
      Provider<BundleAttributeUrlProvider> urlProviderProvider) {
    this.dataProvider = dataProvider;
    this.attributeUseCaseProvider = attributeUseCaseProvider;
    this.billingUseCaseProvider = billingUseCaseProvider;
    this.discountUseCaseProvider = discountUseCaseProvider;
    this.priceAndDiscountUseCaseProvider = priceAndDiscountUseCaseProvider;
    this.loggerProvider = loggerProvider;
    this.urlProviderProvider = urlProviderProvider;
  }

  @Override
  public BundleProductAttributeViewModelFactory get() {
    // Resolving a provider can itself run another factory; for example, a use case is built from a
    // repository, which is built from a data source. A single get() can therefore construct a
    // whole chain of objects.
    return newInstance(dataProvider.get(), attributeUseCaseProvider.get(), billingUseCaseProvider.get(), discountUseCaseProvider.get(), priceAndDiscountUseCaseProvider.get(), loggerProvider.get(), urlProviderProvider.get());
  }

  /**
   * The argument order mirrors the constructor exactly, so any change to that constructor has to
   * be reflected here and at the get() call site.
   */
  public static BundleProductAttributeViewModelFactory newInstance(BundleProductData data,
      GetBundleAttributeUseCase attributeUseCase, GetBundleBillingUseCase billingUseCase,
      GetBundleDiscountUseCase discountUseCase,
      GetBundlePriceAndDiscountUseCase priceAndDiscountUseCase, BundleAttributeLogger logger,
      BundleAttributeUrlProvider urlProvider) {
    return new BundleProductAttributeViewModelFactory(data, attributeUseCase, billingUseCase, discountUseCase, priceAndDiscountUseCase, logger, urlProvider);
  }
}
