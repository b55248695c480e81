/*
 * Dagger factory for FloatingNudgeRepositoryImpl, which needs two sources: a remote data source
 * for loading nudges and a SharedPreferenceDataSource. get() resolves both providers and passes
 * them to newInstance, which calls the two-argument constructor.
 */
package com.telvilia.mobile.domain.plp.data.repository;

import com.telvilia.mobile.domain.plp.data.datasource.FloatingNudgeRemoteDataSource;
import com.telvilia.mobile.domain.plp.data.datasource.SharedPreferenceDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FloatingNudgeRepositoryImpl_Factory implements Factory<FloatingNudgeRepositoryImpl> {
  /**
   * Supplies the remote source; it is resolved lazily in get(), each time a repository is built.
   */
  private final Provider<FloatingNudgeRemoteDataSource> remoteDataSourceProvider;

  /**
   * Supplies the shared-preference source, resolved in the same get() call as the remote source.
   */
  private final Provider<SharedPreferenceDataSource> sharedPreferenceDataSourceProvider;

  public FloatingNudgeRepositoryImpl_Factory(
      Provider<FloatingNudgeRemoteDataSource> remoteDataSourceProvider,
      Provider<SharedPreferenceDataSource> sharedPreferenceDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.sharedPreferenceDataSourceProvider = sharedPreferenceDataSourceProvider;
  }

  @Override
  public FloatingNudgeRepositoryImpl get() {
    // Providers are resolved left to right, remote first, then shared preferences, and both values
    // go straight into a new repository.
    return newInstance(remoteDataSourceProvider.get(), sharedPreferenceDataSourceProvider.get());
  }

  /**
   * Parameter order matches the repository constructor; because the two types differ, a swapped
   * call fails to compile.
   */
  public static FloatingNudgeRepositoryImpl newInstance(
      FloatingNudgeRemoteDataSource remoteDataSource,
      SharedPreferenceDataSource sharedPreferenceDataSource) {
    return new FloatingNudgeRepositoryImpl(remoteDataSource, sharedPreferenceDataSource);
  }
}
