/*
 * Builds VehiclePreselectedFilterRepositoryImpl for Dagger by taking a FindingVehicleDataSource
 * from sourceProvider on each get and passing it to the static newInstance, which wraps the
 * constructor.
 */
package com.telvilia.mobile.domain.search.data.repository.impl.vehicle;

import com.telvilia.mobile.common.data.datasource.FindingVehicleDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VehiclePreselectedFilterRepositoryImpl_Factory implements Factory<VehiclePreselectedFilterRepositoryImpl> {
  private Provider<FindingVehicleDataSource> sourceProvider;

  @Override
  public VehiclePreselectedFilterRepositoryImpl get() {
    // The provider is asked again on every call, so whether repositories share one data source
    // depends on the provider's scope.
    return newInstance(sourceProvider.get());
  }

  public static VehiclePreselectedFilterRepositoryImpl newInstance(FindingVehicleDataSource source) {
    return new VehiclePreselectedFilterRepositoryImpl(source);
  }
}
