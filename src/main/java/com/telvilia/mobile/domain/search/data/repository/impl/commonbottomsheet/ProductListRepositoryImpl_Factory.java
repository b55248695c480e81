/*
 * Dagger factory that builds a ProductListRepositoryImpl. get() pulls a ProductListDataSource from
 * sourceProvider and passes it to the static newInstance, which calls the constructor directly.
 * Each get() asks the provider again and returns a new repository.
 */
package com.telvilia.mobile.domain.search.data.repository.impl.commonbottomsheet;

import com.telvilia.mobile.domain.search.data.datasource.commonbottomsheet.ProductListDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductListRepositoryImpl_Factory implements Factory<ProductListRepositoryImpl> {
  private Provider<ProductListDataSource> sourceProvider;

  @Override
  public ProductListRepositoryImpl get() {
    return newInstance(sourceProvider.get());
  }

  public static ProductListRepositoryImpl newInstance(ProductListDataSource source) {
    return new ProductListRepositoryImpl(source);
  }
}
