/*
 * Supplies ThresholdProgressRepositoryImpl to Dagger from a provider of the threshold progress
 * remote data source. Each get() resolves the source and forwards it to newInstance, which returns
 * a new repository built from it.
 */
package com.telvilia.mobile.common.data.repository;

import com.telvilia.mobile.common.data.datasource.ThresholdProgressRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ThresholdProgressRepositoryImpl_Factory implements Factory<ThresholdProgressRepositoryImpl> {
  private final Provider<ThresholdProgressRemoteDataSource> sourceProvider;

  public ThresholdProgressRepositoryImpl_Factory(
      Provider<ThresholdProgressRemoteDataSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public ThresholdProgressRepositoryImpl get() {
    return newInstance(sourceProvider.get());
  }

  /**
   * Static builder that skips the provider when the remote data source is already available.
   */
  public static ThresholdProgressRepositoryImpl newInstance(
      ThresholdProgressRemoteDataSource source) {
    return new ThresholdProgressRepositoryImpl(source);
  }
}
