/*
 * Dagger factory for ProductListSharedPreferenceRepositoryImpl. get() resolves a
 * SharedPreferenceDataSource from the provider and passes it to newInstance, which calls the
 * one-argument constructor.
 */
package com.telvilia.mobile.domain.plp.data.repository;

import com.telvilia.mobile.domain.plp.data.datasource.SharedPreferenceDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductListSharedPreferenceRepositoryImpl_Factory implements Factory<ProductListSharedPreferenceRepositoryImpl> {
  /**
   * Same SharedPreferenceDataSource type that FloatingNudgeRepositoryImpl_Factory also takes, held
   * here as a provider and resolved per get().
   */
  private final Provider<SharedPreferenceDataSource> dataSourceProvider;

  public ProductListSharedPreferenceRepositoryImpl_Factory(
      Provider<SharedPreferenceDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public ProductListSharedPreferenceRepositoryImpl get() {
    // Constructs a fresh repository on every call around the source the provider currently
    // returns.
    return newInstance(dataSourceProvider.get());
  }

  /**
   * Static path for building the repository from an existing data source.
   */
  public static ProductListSharedPreferenceRepositoryImpl newInstance(
      SharedPreferenceDataSource dataSource) {
    return new ProductListSharedPreferenceRepositoryImpl(dataSource);
  }
}
