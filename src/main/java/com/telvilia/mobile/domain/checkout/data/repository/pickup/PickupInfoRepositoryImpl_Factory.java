/*
 * Dagger factory that builds PickupInfoRepositoryImpl by taking its remote data source from a
 * provider.
 */
package com.telvilia.mobile.domain.checkout.data.repository.pickup;

import com.telvilia.mobile.domain.checkout.data.datasource.pickup.PickupInfoRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PickupInfoRepositoryImpl_Factory implements Factory<PickupInfoRepositoryImpl> {
  private Provider<PickupInfoRemoteDataSource> remoteDataSourceProvider;

  @Override
  public PickupInfoRepositoryImpl get() {
    // Each get() asks the provider again and returns a new repository, so nothing is cached at
    // this level.
    return newInstance(remoteDataSourceProvider.get());
  }

  // Static path for building the repository with a data source passed in directly, without the
  // provider.
  public static PickupInfoRepositoryImpl newInstance(PickupInfoRemoteDataSource remoteDataSource) {
    return new PickupInfoRepositoryImpl(remoteDataSource);
  }
}
