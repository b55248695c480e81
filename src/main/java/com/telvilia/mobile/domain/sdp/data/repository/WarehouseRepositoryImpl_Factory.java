/*
 * Builds WarehouseRepositoryImpl objects from two dependencies, a remote and a local warehouse
 * data source, each drawn from its own provider when get() runs.
 */
package com.telvilia.mobile.domain.sdp.data.repository;

import com.telvilia.mobile.domain.sdp.data.datasource.WarehouseLocalDataSource;
import com.telvilia.mobile.domain.sdp.data.datasource.WarehouseRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WarehouseRepositoryImpl_Factory implements Factory<WarehouseRepositoryImpl> {
  private Provider<WarehouseRemoteDataSource> remoteSourceProvider;

  private Provider<WarehouseLocalDataSource> localSourceProvider;

  @Override
  public WarehouseRepositoryImpl get() {
    // Argument order matters: remote comes first and local second, matching the constructor.
    return newInstance(remoteSourceProvider.get(), localSourceProvider.get());
  }

  /**
   * Static path for building the repository when both data sources are already available; each
   * call constructs a new one.
   */
  public static WarehouseRepositoryImpl newInstance(WarehouseRemoteDataSource remoteSource,
      WarehouseLocalDataSource localSource) {
    return new WarehouseRepositoryImpl(remoteSource, localSource);
  }
}
