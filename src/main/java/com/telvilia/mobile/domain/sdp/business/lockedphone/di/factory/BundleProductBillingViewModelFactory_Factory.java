/*
 * Dagger factory that builds BundleProductBillingViewModelFactory from the billing use case, the
 * attribute logger, the fragment's BundleBillingData and a LinkParser. Each get() pulls all four
 * providers in turn and passes the values to newInstance, which calls the constructor. The factory
 * keeps no instance of its own, and its scope metadata is empty.
 */
package com.telvilia.mobile.domain.sdp.business.lockedphone.di.factory;

import com.telvilia.mobile.common.network.url.LinkParser;
import com.telvilia.mobile.domain.sdp.business.lockedphone.domain.GetBundleBillingUseCase;
import com.telvilia.mobile.domain.sdp.business.lockedphone.dto.BundleBillingData;
import com.telvilia.mobile.domain.sdp.business.lockedphone.monitoring.logger.BundleAttributeLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BundleProductBillingViewModelFactory_Factory implements Factory<BundleProductBillingViewModelFactory> {
  private final Provider<GetBundleBillingUseCase> billingUseCaseProvider;

  private final Provider<BundleAttributeLogger> loggerProvider;

  /**
   * BundleBillingData comes from the fragment-scoped companion binding, which derives it from the
   * Fragment and its BundleProductData.
   */
  private final Provider<BundleBillingData> dataProvider;

  private final Provider<LinkParser> parserProvider;

  public BundleProductBillingViewModelFactory_Factory(
      Provider<GetBundleBillingUseCase> billingUseCaseProvider,
      Provider<BundleAttributeLogger> loggerProvider, Provider<BundleBillingData> dataProvider,
      Provider<LinkParser> parserProvider) {
    this.billingUseCaseProvider = billingUseCaseProvider;
    this.loggerProvider = loggerProvider;
    this.dataProvider = dataProvider;
    this.parserProvider = parserProvider;
  }

  @Override
  public BundleProductBillingViewModelFactory get() {
    // The providers are resolved in constructor order, and each call yields a new view-model
    // factory object.
    return newInstance(billingUseCaseProvider.get(), loggerProvider.get(), dataProvider.get(), parserProvider.get());
  }

  /**
   * Lets component code construct the factory directly. The parameter order must match the
   * constructor's.
   */
  public static BundleProductBillingViewModelFactory newInstance(
      GetBundleBillingUseCase billingUseCase, BundleAttributeLogger logger, BundleBillingData data,
      LinkParser parser) {
    return new BundleProductBillingViewModelFactory(billingUseCase, logger, data, parser);
  }
}
