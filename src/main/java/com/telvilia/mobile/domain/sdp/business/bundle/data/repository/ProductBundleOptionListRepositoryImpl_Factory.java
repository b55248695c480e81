/*
 * Builds ProductBundleOptionListRepositoryImpl instances for Dagger, linking the repository layer
 * to the data-source layer. get resolves a ProductBundleOptionListDataSource, and newInstance
 * wraps it in a new repository on each call.
 */
package com.telvilia.mobile.domain.sdp.business.bundle.data.repository;

import com.telvilia.mobile.domain.sdp.business.bundle.data.datasource.ProductBundleOptionListDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductBundleOptionListRepositoryImpl_Factory implements Factory<ProductBundleOptionListRepositoryImpl> {
  private Provider<ProductBundleOptionListDataSource> dataSourceProvider;

  @Override
  public ProductBundleOptionListRepositoryImpl get() {
    return newInstance(dataSourceProvider.get());
  }

  /**
   * Static, so a repository can be built from a data source resolved elsewhere, bypassing the
   * provider.
   */
  public static ProductBundleOptionListRepositoryImpl newInstance(
      ProductBundleOptionListDataSource dataSource) {
    return new ProductBundleOptionListRepositoryImpl(dataSource);
  }
}
