/*
 * Creates BundleProductUrlProvider objects on request. get() reads one value from each of three
 * providers and hands them to newInstance, which calls the constructor, so every get() yields a
 * new object and nothing is cached here.
 */
package com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.model;

import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.domain.sdp.business.lockedphone.dto.BundleProductData;
import com.telvilia.mobile.domain.sdp.business.lockedphone.dto.IntentProductData;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BundleProductUrlProvider_Factory implements Factory<BundleProductUrlProvider> {
  /**
   * Providers are held here and not resolved until get() runs, so their values are fetched on each
   * call.
   */
  private final Provider<BundleProductData> bundleProductDataProvider;

  private final Provider<IntentProductData> intentProductDataProvider;

  private final Provider<UrlParamsBuilderProvider> urlParamsBuilderProvider;

  public BundleProductUrlProvider_Factory(Provider<BundleProductData> bundleProductDataProvider,
      Provider<IntentProductData> intentProductDataProvider,
      Provider<UrlParamsBuilderProvider> urlParamsBuilderProvider) {
    this.bundleProductDataProvider = bundleProductDataProvider;
    this.intentProductDataProvider = intentProductDataProvider;
    this.urlParamsBuilderProvider = urlParamsBuilderProvider;
  }

  @Override
  public BundleProductUrlProvider get() {
    // Providers are read in constructor-argument order; any caching or scoping comes from the
    // providers themselves.
    return newInstance(bundleProductDataProvider.get(), intentProductDataProvider.get(), urlParamsBuilderProvider.get());
  }

  /**
   * Static entry point for building the object from values already in hand, without going through
   * Provider wrappers.
   */
  public static BundleProductUrlProvider newInstance(BundleProductData bundleProductData,
      IntentProductData intentProductData, UrlParamsBuilderProvider urlParamsBuilderProvider) {
    return new BundleProductUrlProvider(bundleProductData, intentProductData, urlParamsBuilderProvider);
  }
}
