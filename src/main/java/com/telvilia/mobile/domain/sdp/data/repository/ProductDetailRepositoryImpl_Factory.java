/*
 * Dagger factory for ProductDetailRepositoryImpl. get reads a ProductDetailDataSource, a
 * FeatureFlagMap and a WebViewDataSharedPref from their providers and passes them to newInstance
 * in that order, matching the constructor.
 */
package com.telvilia.mobile.domain.sdp.data.repository;

import com.telvilia.mobile.common.data.sharedpref.WebViewDataSharedPref;
import com.telvilia.mobile.common.multisourcemap.featureflagmap.FeatureFlagMap;
import com.telvilia.mobile.domain.sdp.data.datasource.ProductDetailDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope or qualifier is recorded, so each get call constructs a separate repository from fresh
 * provider lookups.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductDetailRepositoryImpl_Factory implements Factory<ProductDetailRepositoryImpl> {
  private Provider<ProductDetailDataSource> sourceProvider;

  private Provider<FeatureFlagMap> mapProvider;

  private Provider<WebViewDataSharedPref> prefProvider;

  @Override
  public ProductDetailRepositoryImpl get() {
    return newInstance(sourceProvider.get(), mapProvider.get(), prefProvider.get());
  }

  // Lets callers that already hold all three dependencies build the repository without any
  // providers.
  public static ProductDetailRepositoryImpl newInstance(ProductDetailDataSource source,
      FeatureFlagMap map, WebViewDataSharedPref pref) {
    return new ProductDetailRepositoryImpl(source, map, pref);
  }
}
