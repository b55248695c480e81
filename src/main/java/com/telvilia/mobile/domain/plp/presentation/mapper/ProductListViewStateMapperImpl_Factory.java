/*
 * Dagger-generated factory for ProductListViewStateMapperImpl: get delegates to newInstance, which
 * calls the no-argument constructor, so each call yields a new mapper.
 */
package com.telvilia.mobile.domain.plp.presentation.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductListViewStateMapperImpl_Factory implements Factory<ProductListViewStateMapperImpl> {
  @Override
  public ProductListViewStateMapperImpl get() {
    return newInstance();
  }

  public static ProductListViewStateMapperImpl newInstance() {
    return new ProductListViewStateMapperImpl();
  }

  /**
   * The nested holder class builds the single factory instance on its first access.
   */
  private static final class InstanceHolder {
    static final ProductListViewStateMapperImpl_Factory INSTANCE = new ProductListViewStateMapperImpl_Factory();
  }
}
