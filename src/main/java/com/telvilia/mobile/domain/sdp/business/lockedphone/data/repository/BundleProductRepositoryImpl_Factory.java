/*
 * Dagger factory that builds BundleProductRepositoryImpl from a provider of
 * BundleProductDataSource. Its scope metadata is empty, and the class keeps no instance between
 * calls.
 */
package com.telvilia.mobile.domain.sdp.business.lockedphone.data.repository;

import com.telvilia.mobile.domain.sdp.business.lockedphone.data.datasource.BundleProductDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BundleProductRepositoryImpl_Factory implements Factory<BundleProductRepositoryImpl> {
  private final Provider<BundleProductDataSource> sourceProvider;

  public BundleProductRepositoryImpl_Factory(Provider<BundleProductDataSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public BundleProductRepositoryImpl get() {
    // Each get() asks the provider for a data source and wraps it in a new repository.
    return newInstance(sourceProvider.get());
  }

  /**
   * Lets generated component code construct the repository directly when it already holds a data
   * source.
   */
  public static BundleProductRepositoryImpl newInstance(BundleProductDataSource source) {
    return new BundleProductRepositoryImpl(source);
  }
}
