/*
 * Builds the ThresholdProgressRepository on top of a ThresholdProgressRemoteDataSource. This is
 * the second step after the data-source factory, which turns the network instance into that
 * source.
 */
package com.telvilia.mobile.common.di.module;

import com.telvilia.mobile.common.data.datasource.ThresholdProgressRemoteDataSource;
import com.telvilia.mobile.common.data.repository.ThresholdProgressRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CommonSingletonModule_Companion_ProvideThresholdProgressRepositoryFactory implements Factory<ThresholdProgressRepository> {
  private Provider<ThresholdProgressRemoteDataSource> sourceProvider;

  @Override
  public ThresholdProgressRepository get() {
    // sourceProvider is asked on each call, and the source it returns goes straight to the module
    // companion. The result is returned through Preconditions.d.
    return provideThresholdProgressRepository(sourceProvider.get());
  }

  public static ThresholdProgressRepository provideThresholdProgressRepository(
      ThresholdProgressRemoteDataSource source) {
    return Preconditions.d(CommonSingletonModule.Companion.provideThresholdProgressRepository(source));
  }
}
