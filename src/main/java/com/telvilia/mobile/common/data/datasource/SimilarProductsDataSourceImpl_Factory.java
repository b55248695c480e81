/*
 * Dagger Factory for SimilarProductsDataSourceImpl, which needs no constructor arguments. get()
 * delegates to newInstance, and each call creates a new instance. The stored list and counts of
 * one instance are not shared with another.
 */
package com.telvilia.mobile.common.data.datasource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SimilarProductsDataSourceImpl_Factory implements Factory<SimilarProductsDataSourceImpl> {
  @Override
  public SimilarProductsDataSourceImpl get() {
    return newInstance();
  }

  public static SimilarProductsDataSourceImpl newInstance() {
    return new SimilarProductsDataSourceImpl();
  }

  private static final class InstanceHolder {
    static final SimilarProductsDataSourceImpl_Factory INSTANCE = new SimilarProductsDataSourceImpl_Factory();
  }
}
